/*
 * Binds the activity_feed_view layout, a ConstraintLayout root with nine required children: two
 * RelativeLayouts, a FrameLayout, an ImageView, two TextViews, a RecyclerView, a Button and a
 * SwipeRefreshLayout. Inflating always finishes in bind, which checks the nine ids in field order
 * and returns a binding only when all of them resolve. The first absent id is reported by resource
 * name through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.dorrotro.workouttracker.R;

public final class ActivityFeedViewBinding {
    /**
     * The root passed to bind; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout feedHeaderContainer;

    @NonNull
    public final ImageView feedImageImageView;

    @NonNull
    public final FrameLayout feedListContainer;

    @NonNull
    public final RelativeLayout feedListEmptyContainer;

    @NonNull
    public final TextView feedListEmptyTextView;

    /**
     * Kept exactly as found; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView feedListRecyclerView;

    @NonNull
    public final TextView feedTitleTextView;

    @NonNull
    public final Button setFeedUrlButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind, after all nine views have been found.
     */
    private ActivityFeedViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout feedHeaderContainer, @NonNull ImageView feedImageImageView,
            @NonNull FrameLayout feedListContainer,
            @NonNull RelativeLayout feedListEmptyContainer,
            @NonNull TextView feedListEmptyTextView,
            @NonNull RecyclerView feedListRecyclerView, @NonNull TextView feedTitleTextView,
            @NonNull Button setFeedUrlButton, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.feedHeaderContainer = feedHeaderContainer;
        this.feedImageImageView = feedImageImageView;
        this.feedListContainer = feedListContainer;
        this.feedListEmptyContainer = feedListEmptyContainer;
        this.feedListEmptyTextView = feedListEmptyTextView;
        this.feedListRecyclerView = feedListRecyclerView;
        this.feedTitleTextView = feedTitleTextView;
        this.setFeedUrlButton = setFeedUrlButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params; passing false keeps the return
        // value as the layout root, which bind needs.
        View root = inflater.inflate(R.layout.activity_feed_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order; when several ids are absent, only the earliest one is
        // reported and the rest are never checked.
        missingId: {
            id = R.id.feedHeaderContainer;
            RelativeLayout feedHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedHeaderContainer == null) {
                break missingId;
            }

            id = R.id.feedImageImageView;
            ImageView feedImageImageView = ViewBindings.findChildViewById(rootView, id);
            if (feedImageImageView == null) {
                break missingId;
            }

            id = R.id.feedListContainer;
            FrameLayout feedListContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedListContainer == null) {
                break missingId;
            }

            id = R.id.feedListEmptyContainer;
            RelativeLayout feedListEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedListEmptyContainer == null) {
                break missingId;
            }

            id = R.id.feedListEmptyTextView;
            TextView feedListEmptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (feedListEmptyTextView == null) {
                break missingId;
            }

            id = R.id.feedListRecyclerView;
            // The declared type is enforced by a cast at this assignment; a view with this id of
            // another type throws ClassCastException rather than reaching the missing-view throw.
            RecyclerView feedListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (feedListRecyclerView == null) {
                break missingId;
            }

            id = R.id.feedTitleTextView;
            TextView feedTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (feedTitleTextView == null) {
                break missingId;
            }

            id = R.id.setFeedUrlButton;
            Button setFeedUrlButton = ViewBindings.findChildViewById(rootView, id);
            if (setFeedUrlButton == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null; the root cast assumes the
            // layout's root is a ConstraintLayout.
            return new ActivityFeedViewBinding((ConstraintLayout) rootView, feedHeaderContainer,
                    feedImageImageView, feedListContainer, feedListEmptyContainer,
                    feedListEmptyTextView, feedListRecyclerView, feedTitleTextView,
                    setFeedUrlButton, swipeRefreshLayout);
        }
        // Example: with feedListEmptyTextView missing, the fifth lookup breaks out, id equals
        // R.id.feedListEmptyTextView, and the exception message carries that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
