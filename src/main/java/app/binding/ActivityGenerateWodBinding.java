/*
 * Binds the activity_generate_wod layout: a CoordinatorLayout root with a text view, a floating
 * action button, a ConstraintLayout container, a TabLayout and a ViewPager2. Both inflate
 * overloads build the tree and delegate to bind. bind finds the five children in order and builds
 * the binding only if all are present; otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dorrotro.workouttracker.R;

public final class ActivityGenerateWodBinding {
    /**
     * Typed CoordinatorLayout here, unlike the ConstraintLayout roots of the other bindings, so
     * bind casts to that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView exercisesAvailableCount;

    @NonNull
    public final FloatingActionButton generateWodFloatingActionButton;

    /**
     * A ConstraintLayout child, distinct from the root; it is found through R.id.main_container,
     * not taken from rootView.
     */
    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Held beside tabLayout; the binding links neither to the other, so any tab-to-page connection
     * has to be made elsewhere.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityGenerateWodBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView exercisesAvailableCount,
            @NonNull FloatingActionButton generateWodFloatingActionButton,
            @NonNull ConstraintLayout mainContainer, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.exercisesAvailableCount = exercisesAvailableCount;
        this.generateWodFloatingActionButton = generateWodFloatingActionButton;
        this.mainContainer = mainContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateWodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateWodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false, so the returned view is the layout root; attaching, when asked for, is
        // done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_generate_wod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateWodBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A break from any check leaves this block and skips the constructor call.
        missingId: {
            id = R.id.exercisesAvailableCount;
            AppCompatTextView exercisesAvailableCount = ViewBindings.findChildViewById(rootView, id);
            if (exercisesAvailableCount == null) {
                break missingId;
            }

            id = R.id.generateWodFloatingActionButton;
            // The generic lookup is checked by a cast at this assignment, so a view at this id
            // that is not a FloatingActionButton throws ClassCastException.
            FloatingActionButton generateWodFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (generateWodFloatingActionButton == null) {
                break missingId;
            }

            id = R.id.main_container;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // CoordinatorLayout.
            return new ActivityGenerateWodBinding((CoordinatorLayout) rootView, exercisesAvailableCount,
                    generateWodFloatingActionButton, mainContainer, tabLayout, viewPager);
        }
        // Example: if tabLayout is absent, the fourth check breaks, id is R.id.tabLayout, and
        // viewPager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
