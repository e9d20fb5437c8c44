package app.resources2;

import androidx.fragment.app.Fragment;

public final class GlideApp {

    /**
     * Returns the request manager for the given fragment.
     */
    public static GlideRequests with(Fragment fragment) {
        // The cast requires the manager returned for a fragment to be a GlideRequests.
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

}
