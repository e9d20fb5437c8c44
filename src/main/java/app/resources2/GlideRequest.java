package app.resources2;

import android.content.Context;
import android.net.Uri;

import s1.j_2;
import s1.k_2;

/**
 * The casts of superclass results to GlideRequest<TranscodeType> are unchecked.
 */
@SuppressWarnings("unchecked")
public class GlideRequest<TranscodeType> extends j_2<TranscodeType> {

    GlideRequest(s1.e_2 glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> a(p2.e_2 o) {
        return (GlideRequest<TranscodeType>) super.a(o);
    }

    public GlideRequest<TranscodeType> noTransition() {
        // Options already of type GlideOptions are updated in place; others are first copied into
        // a new GlideOptions.
        if (g() instanceof GlideOptions) {
            l = ((GlideOptions) g()).d();
        } else {
            // a(l) copies the current options so d() can be applied. Either branch replaces l.
            l = new GlideOptions().a(l).d();
        }
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> n(Uri uri) {
        return (GlideRequest<TranscodeType>) super.n(uri);
    }

    @Override
    public GlideRequest<TranscodeType> o(Object model) {
        return (GlideRequest<TranscodeType>) super.o(model);
    }

    @Override
    public GlideRequest<TranscodeType> p(String string) {
        return (GlideRequest<TranscodeType>) super.p(string);
    }

    /**
     * Applies the given square size to this request's options.
     */
    public GlideRequest<TranscodeType> overrideSquare(int size) {
        // Same pattern as noTransition: use the options directly if typed, otherwise copy them
        // into GlideOptions first.
        if (g() instanceof GlideOptions) {
            l = ((GlideOptions) g()).V(size);
        } else {
            l = new GlideOptions().a(l).V(size);
        }
        return this;
    }
}
