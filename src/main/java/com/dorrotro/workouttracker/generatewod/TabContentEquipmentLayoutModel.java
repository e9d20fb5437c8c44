/*
 * Epoxy model that binds a TabContentEquipmentLayout to a required ViewState and an optional
 * EquipmentToggleListener, inflating row_tab_content_equipment_layout and spanning the full row.
 * The builder setters store the values and report each change to the EpoxyModel base class, and
 * addTo refuses a model whose view state was never set. When a view that showed an earlier model
 * of this type is rebound, the two-argument bind pushes only what differs: the state is compared
 * by equals and the listener only by whether it is null. equals and hashCode use the same
 * comparison.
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

public class TabContentEquipmentLayoutModel extends EpoxyModel<TabContentEquipmentLayout> implements GeneratedModel<TabContentEquipmentLayout>, TabContentEquipmentLayoutModelBuilder {
    private OnModelBoundListener<TabContentEquipmentLayoutModel, TabContentEquipmentLayout> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TabContentEquipmentLayoutModel, TabContentEquipmentLayout> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TabContentEquipmentLayoutModel, TabContentEquipmentLayout> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TabContentEquipmentLayoutModel, TabContentEquipmentLayout> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that viewState was called; addTo reads it, and no other bit is used.
     */
    private final BitSet assignedFields = new BitSet(2);

    /**
     * Optional; null means the view gets no toggle listener.
     */
    private TabContentEquipmentLayout.EquipmentToggleListener listener_Listener = null;
    private TabContentEquipmentLayout.ViewState viewState_ViewState;

    @Override
    public void bind(TabContentEquipmentLayout object) {
        super.bind(object);
        // Full bind for a fresh view or one that showed another model type: the listener is set
        // first, then the state.
        object.setListener(listener_Listener);
        object.bindViewState(viewState_ViewState);
    }

    @Override
    public void bind(TabContentEquipmentLayout object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so everything is
        // bound.
        if (!(previousModel instanceof TabContentEquipmentLayoutModel)) {
            bind(object);
            return;
        }
        TabContentEquipmentLayoutModel that = (TabContentEquipmentLayoutModel) previousModel;
        super.bind(object);
        // Only a change between null and non-null triggers setListener; replacing one non-null
        // listener with another does not reach the view on this path.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
        // Null-safe comparison: the state is rebound when exactly one side is null, or when both
        // are set and equals returns false. Example: old state A and new state B with A.equals(B)
        // true gives no bindViewState call.
        if (viewState_ViewState != null ? !viewState_ViewState.equals(that.viewState_ViewState) : that.viewState_ViewState != null) {
            object.bindViewState(viewState_ViewState);
        }
    }

    @Override
    public void handlePostBind(TabContentEquipmentLayout object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Throws if the model's state changed while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TabContentEquipmentLayout object, int position) {
        // Throws if a setter ran after the model was added to the controller but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TabContentEquipmentLayoutModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses the title text as the model id, so two models given the same title share an id.
     */
    @Override
    public TabContentEquipmentLayoutModel title(CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    public TabContentEquipmentLayoutModel listener(TabContentEquipmentLayout.EquipmentToggleListener listener) {
        // Reported to the base class before the field changes.
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    @Override
    public void unbind(TabContentEquipmentLayout object) {
        super.unbind(object);
        OnModelUnboundListener<TabContentEquipmentLayoutModel, TabContentEquipmentLayout> onUnbind = this.onUnbindListener_epoxyGeneratedModel;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, object);
        }
        // Clears the listener so a recycled view cannot call into this model after unbinding.
        object.setListener(null);
    }

    @Override
    public TabContentEquipmentLayoutModel viewState(TabContentEquipmentLayout.ViewState updateViewState) {
        // The view state is the one required value: null is rejected here, and addTo later checks
        // that this setter ran.
        if (updateViewState == null) {
            throw new IllegalArgumentException("updateViewState cannot be null");
        }
        this.assignedFields.set(0);
        onMutation();
        this.viewState_ViewState = updateViewState;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabContentEquipmentLayoutModel)) {
            return false;
        }
        // super.equals compares the base model's own fields, such as the id, before the fields
        // below.
        if (!super.equals(o)) {
            return false;
        }
        TabContentEquipmentLayoutModel that = (TabContentEquipmentLayoutModel) o;
        // The four callback slots and the listener count only by whether they are set, not by
        // identity.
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
        if (viewState_ViewState != null ? !viewState_ViewState.equals(that.viewState_ViewState) : that.viewState_ViewState != null) {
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
        // Mirrors equals: each set callback or listener adds 1 at its step and the state adds its
        // own hash. Example: with a base hash of 0, no callbacks, a state hashing to 0 and a
        // listener set, the steps stay 0 until the last gives 31*0+1=1.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewState_ViewState != null ? viewState_ViewState.hashCode() : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count makes the row fill a grid's width; with spanCount 3 it
        // takes all 3 cells.
        return spanCount;
    }

    @Override
    public void addTo(EpoxyController dataBindingEpoxyModelCallback) {
        // The check for the required state runs only after the controller has received the model.
        super.addTo(dataBindingEpoxyModelCallback);
        addWithDebugValidation(dataBindingEpoxyModelCallback);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for updateViewState");
        }
    }

    @Override
    public String toString() {
        return "TabContentEquipmentLayoutModel_{"
            + "updateViewState_ViewState=" + viewState_ViewState
            + ", listener_Listener=" + listener_Listener
            + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource inflated to create the TabContentEquipmentLayout view.
        return R.layout.row_tab_content_equipment_layout;
    }
}
