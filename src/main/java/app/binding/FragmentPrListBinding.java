/*
 * Binds the PR list fragment layout, exposing the add FloatingActionButton and a FrameLayout
 * content area, with the ConstraintLayout root returned by getRootView. A one-argument inflate
 * serves callers that have no parent. bind resolves both views by id in order and throws, naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrotro.workouttracker.R;

import androidx.viewbinding.ViewBindings;

/**
 * FragmentPrListBinding.java
 * <p>
 * PR list fragment with an add button and a `container` for its content.
 * <p>
 * Defined in `res/layout/fragment_pr_list.xml`
 */
public final class FragmentPrListBinding {
    @NonNull
    public final FloatingActionButton addPrButton;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by the id container, so here it is a child FrameLayout, not the root.
     */
    @NonNull
    public final FrameLayout container;

    private FragmentPrListBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton addPrButton, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.addPrButton = addPrButton;
        this.container = container;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentPrListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the caller controls attachment; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_pr_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.btn_add_pr;
            FloatingActionButton addPrButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addPrButton == null) {
                break missingId;
            }

            // Reached only when the add button was found. If both views are missing, the message
            // names btn_add_pr.
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Cast after both lookups; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new FragmentPrListBinding((ConstraintLayout) rootView, addPrButton, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
