package app.resources2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import m2.h_2;
import m2.m_2;

import s1.k_2;

public class GlideRequests extends k_2 {

    public GlideRequests(s1.e_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequest<Drawable> p(String string) {
        return (GlideRequest<Drawable>) super.p(string);
    }

    @Override
    protected void s(p2.e_2 options) {
        // Options of another type are copied into a new GlideOptions, so every value passed on
        // through this method is a GlideOptions.
        if (options instanceof GlideOptions) {
            super.s(options);
        } else {
            super.s(new GlideOptions().a(options));
        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> i(Class<ResourceType> resourceClass) {
       // Built directly so the request has the GlideRequest type. The casts in the other overrides
       // require their results to be GlideRequest too.
       return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequest<Bitmap> j() {
        return (GlideRequest<Bitmap>) super.j();
    }

    @Override
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

    @Override
    public GlideRequest<Drawable> o(Uri uri) {
        return (GlideRequest<Drawable>) super.o(uri);
    }
}
