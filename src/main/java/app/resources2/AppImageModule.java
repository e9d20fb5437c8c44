package app.resources2;

/**
 * Declares no members; all of its behaviour comes from n2.a_2.
 */
public class AppImageModule extends n2.a_2 {}
