package app.resources2;

/**
 * Declares no members; all of its behaviour comes from AppGlideModule.
 */
@com.bumptech.glide.annotation.GlideModule
public class AppImageModule extends com.bumptech.glide.module.AppGlideModule {}
