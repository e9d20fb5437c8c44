package app.resources2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g2.k_2;

import s1.i_2;

import v1.h_2;
import v1.l_2;

/**
 * Each override only delegates to the superclass and narrows the return type, so chained calls
 * keep the GlideOptions type.
 */
public final class GlideOptions extends p2.e_2 {

    @Override
    public final GlideOptions W(
        Drawable errorDrawable) {
        // Every cast here requires the superclass call to return a GlideOptions, either this
        // instance or a copy of the same class.
        return (GlideOptions) super.W(errorDrawable);
    }

    @Override
    public final GlideOptions X(
        i_2
            transitionOptions) {
        return (GlideOptions) super.X(transitionOptions);
    }

    @Override
    public final <T> GlideOptions a0(h_2<T> option,
                                                    T value) {
        return (GlideOptions) super.a0(option, value);
    }

    @Override
    public final GlideOptions b0(v1.g_2 key) {
        return (GlideOptions) super.b0(key);
    }

    @Override
    public final GlideOptions d0(float sizeMultiplier) {
        return (GlideOptions) super.d0(sizeMultiplier);
    }

    @Override
    public final GlideOptions e0(boolean isCacheable) {
        return (GlideOptions) super.e0(isCacheable);
    }

    @Override
    public final GlideOptions j0(l_2<Bitmap> transformation) {
        return (GlideOptions) super.j0(transformation);
    }

    @Override
    public final GlideOptions m0(boolean isCacheable) {
        return (GlideOptions) super.m0(isCacheable);
    }

    @Override
    public final GlideOptions a(p2.e_2 other) {
        // Applying another options object still yields GlideOptions, so chains started here keep
        // their type.
        return (GlideOptions) super.a(other);
    }

    @Override
    public final GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    public final GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    public final GlideOptions clone() {
        // The cast requires super.clone() to keep the runtime class GlideOptions.
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions g(Class<?> resourceClass) {
        return (GlideOptions) super.g(resourceClass);
    }

    @Override
    public final GlideOptions i(y1.a_2 strategy) {
        return (GlideOptions) super.i(strategy);
    }

    @Override
    public final GlideOptions k(k_2 strategy) {
        return (GlideOptions ) super.k(strategy);
    }

    @Override
    public final GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @Override
    public final GlideOptions P() {
        return (GlideOptions) super.P();
    }

    @Override
    public final GlideOptions Q() {
        return (GlideOptions) super.Q();
    }

    @Override
    public final GlideOptions R() {
        return (GlideOptions) super.R();
    }

    @Override
    public final GlideOptions U(
        int width, int height) {
        // Takes separate width and height; V below takes a single size.
        return (GlideOptions) super.U(width, height);
    }

    @Override
    public final GlideOptions V(int size) {
        return (GlideOptions) super.V(size);
    }
}
