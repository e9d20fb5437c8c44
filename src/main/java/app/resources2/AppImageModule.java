package app.resources2;

/**
 * Declares no members; all of its behaviour comes from AppGlideModule.
 */
public class AppImageModule extends com.bumptech.glide.module.AppGlideModule {}
