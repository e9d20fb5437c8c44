/*
 * Holds typed references to the views of the activity_bottom_root layout, whose ConstraintLayout
 * root contains a bottom navigation bar, a fragment container, a toolbar and a FrameLayout for the
 * toolbar. Both inflate overloads build the view tree and pass its root to bind, which is the only
 * place an instance is made. bind either finds every required child by id or throws an exception
 * naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorrotro.workouttracker.R;

public final class ActivityBottomRootBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView mainBottomNavContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Private so that bind is the only way to create an instance, which keeps every field
     * non-null.
     */
    private ActivityBottomRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FragmentContainerView mainBottomNavContainer, @NonNull Toolbar toolbar,
            @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.mainBottomNavContainer = mainBottomNavContainer;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBottomRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBottomRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the parent only supplies layout params and the
        // root is added by hand below; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_bottom_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBottomRootBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and reaching the throw
        // with id still set to the failed lookup.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.main_bottom_nav_container;
            FragmentContainerView mainBottomNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomNavContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            return new ActivityBottomRootBinding((ConstraintLayout) rootView, bottomNavigation,
                    mainBottomNavContainer, toolbar, toolbarContainer);
        }
        // Example: if bottom_navigation is found but main_bottom_nav_container is not, id holds
        // R.id.main_bottom_nav_container and the message ends with its full resource name; ids
        // after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
