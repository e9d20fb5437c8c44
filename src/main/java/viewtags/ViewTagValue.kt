package viewtags

/**
 * A value that a view carries under its own tag key (see setViewTag).
 */
interface ViewTagValue
