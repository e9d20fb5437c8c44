/*
 * Narrows Glide's RequestOptions so every chained setter returns GlideOptions instead of the base
 * type, letting callers keep chaining without casts. Each override only forwards to the superclass
 * and casts the result. The cast holds because the base methods hand back either this object or,
 * once autoClone() is on, a copy made through clone(), and clone() of a GlideOptions is itself a
 * GlideOptions. The class and its methods are final, so the type cannot be narrowed further.
 */
package app.resources2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {

    @Override
    public final GlideOptions placeholder(
        Drawable errorDrawable) {
        return (GlideOptions) super.placeholder(errorDrawable);
    }

    @Override
    public final GlideOptions priority(
        Priority
            transitionOptions) {
        return (GlideOptions) super.priority(transitionOptions);
    }

    @Override
    public final <T> GlideOptions set(Option<T> option,
                                                    T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public final GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideOptions skipMemoryCache(boolean isCacheable) {
        return (GlideOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public final GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean isCacheable) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(isCacheable);
    }

    @Override
    public final GlideOptions apply(BaseRequestOptions<?> other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions ) super.downsample(strategy);
    }

    @Override
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideOptions override(
        int width, int height) {
        // Takes separate width and height; override(int) below takes a single size.
        return (GlideOptions) super.override(width, height);
    }

    /**
     * Glide uses size for both sides, so override(300) gives the same target as override(300,
     * 300).
     */
    @Override
    public final GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }
}
