package app.resources2;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The casts of superclass results to GlideRequest<TranscodeType> are unchecked.
 */
@SuppressWarnings("unchecked")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> o) {
        return (GlideRequest<TranscodeType>) super.apply(o);
    }

    public GlideRequest<TranscodeType> noTransition() {
        // Since Glide 4.9 the request is its own options object, so dontAnimate() applies here.
        return (GlideRequest<TranscodeType>) dontAnimate();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * Applies the given square size to this request's options.
     */
    public GlideRequest<TranscodeType> overrideSquare(int size) {
        // Same pattern as noTransition: the request's own options take the size.
        return (GlideRequest<TranscodeType>) override(size);
    }
}
