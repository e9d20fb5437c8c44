/*
 * Epoxy model that binds a TabContentExercisesScrollView to a required GenerateWodInfo and an
 * optional ExercisesTabListener, inflating row_tab_content_exercises_layout as a full-width row.
 * Setters store values after reporting the change to the EpoxyModel base class, and addTo throws
 * if generateWodInfo was never supplied. The two-argument bind compares against the previously
 * bound model of the same type and calls bindInfo only when the info differs by equals. It calls
 * setListener only when the listener's null state changes. equals and hashCode apply that same
 * comparison, which keeps change detection consistent.
 */
package com.dorrotro.workouttracker.generatewod;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorrotro.workouttracker.R;

import java.util.BitSet;

public class TabContentExercisesScrollViewModel extends EpoxyModel<TabContentExercisesScrollView> implements GeneratedModel<TabContentExercisesScrollView>, TabContentExercisesScrollViewModelBuilder {
    private OnModelBoundListener<TabContentExercisesScrollViewModel, TabContentExercisesScrollView> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TabContentExercisesScrollViewModel, TabContentExercisesScrollView> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TabContentExercisesScrollViewModel, TabContentExercisesScrollView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TabContentExercisesScrollViewModel, TabContentExercisesScrollView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Only bit 0 is used: generateWodInfo sets it, and addTo checks it.
     */
    private final BitSet assignedFields = new BitSet(2);

    /**
     * Optional; null leaves the view without an exercises listener.
     */
    private TabContentExercisesScrollView.ExercisesTabListener listener_Listener = null;
    private GenerateWodInfo generateWodInfo;

    @Override
    public void bind(TabContentExercisesScrollView object) {
        super.bind(object);
        // Info is bound before the listener on a full bind.
        object.bindInfo(generateWodInfo);
        object.setListener(listener_Listener);
    }

    @Override
    public void bind(TabContentExercisesScrollView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare, so a full bind runs.
        if (!(previousModel instanceof TabContentExercisesScrollViewModel)) {
            bind(object);
            return;
        }
        TabContentExercisesScrollViewModel that = (TabContentExercisesScrollViewModel) previousModel;
        super.bind(object);
        // Rebinds info when exactly one side is null or when both are set and not equal. Example:
        // equal old and new info skip the bindInfo call entirely.
        if (generateWodInfo != null ? !generateWodInfo.equals(that.generateWodInfo) : that.generateWodInfo != null) {
            object.bindInfo(generateWodInfo);
        }
        // Swapping one non-null listener for another does not call setListener here; only a
        // null/non-null change does.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
    }

    @Override
    public void handlePostBind(TabContentExercisesScrollView object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Throws if the model was changed during the bind call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TabContentExercisesScrollView object, int position) {
        // Throws if a setter ran between adding the model to the controller and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TabContentExercisesScrollViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The title doubles as the model id, so equal titles give equal ids.
     */
    @Override
    public TabContentExercisesScrollViewModel title(CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    public TabContentExercisesScrollViewModel listener(TabContentExercisesScrollView.ExercisesTabListener listener) {
        // Reported to the base class before the field is written.
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    @Override
    public void unbind(TabContentExercisesScrollView object) {
        super.unbind(object);
        OnModelUnboundListener<TabContentExercisesScrollViewModel, TabContentExercisesScrollView> onUnbind = this.onUnbindListener_epoxyGeneratedModel;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, object);
        }
        // Drops the listener so a recycled view holds no reference back to this model.
        object.setListener(null);
    }

    @Override
    public TabContentExercisesScrollViewModel generateWodInfo(GenerateWodInfo updateGenerateWodInfo) {
        // Null is rejected up front; this is the only required value, and it is checked again in
        // addTo.
        if (updateGenerateWodInfo == null) {
            throw new IllegalArgumentException("updateGenerateWodInfo cannot be null");
        }
        this.assignedFields.set(0);
        onMutation();
        this.generateWodInfo = updateGenerateWodInfo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabContentExercisesScrollViewModel)) {
            return false;
        }
        // The base class comparison, including the id, must pass before this model's own fields
        // are checked.
        if (!super.equals(o)) {
            return false;
        }
        TabContentExercisesScrollViewModel that = (TabContentExercisesScrollViewModel) o;
        // Callback slots and the listener compare by null state only.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (generateWodInfo != null ? !generateWodInfo.equals(that.generateWodInfo) : that.generateWodInfo != null) {
            return false;
        }
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set callback or listener adds 1 at its multiply-by-31 step, and the info adds its
        // own hash. Example: base hash 0, no callbacks, info hash 2, listener null gives 31*0+2=2,
        // then 31*2+0=62.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (generateWodInfo != null ? generateWodInfo.hashCode() : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Takes every span, so in a grid of 4 spans the row uses all 4.
        return spanCount;
    }

    @Override
    public void addTo(EpoxyController dataBindingEpoxyModelCallback) {
        super.addTo(dataBindingEpoxyModelCallback);
        // The model reaches the controller before the required-info check runs.
        addWithDebugValidation(dataBindingEpoxyModelCallback);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for updateGenerateWodInfo");
        }
    }

    @Override
    public String toString() {
        return "TabContentExercisesScrollViewModel_{"
            + "updateGenerateWodInfo_GenerateWodInfo=" + generateWodInfo
            + ", listener_Listener=" + listener_Listener
            + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource inflated for the exercises tab view.
        return R.layout.row_tab_content_exercises_layout;
    }
}
