/*
 * Epoxy model that binds a TabContentFiltersLayout to a required GenerateWodInfo and an optional
 * FiltersTabListener, inflating row_tab_content_filters_layout across the full row. Each setter
 * reports the change to the EpoxyModel base class before storing the value, and addTo throws when
 * generateWodInfo was never given. On rebind against a previous model of this type, bindInfo runs
 * only if the info is unequal. setListener runs only if the listener went from null to set or
 * back. equals and hashCode follow the same rules.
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

public class TabContentFiltersLayoutModel extends EpoxyModel<TabContentFiltersLayout> implements GeneratedModel<TabContentFiltersLayout>, TabContentFiltersLayoutModelBuilder {
    private OnModelBoundListener<TabContentFiltersLayoutModel, TabContentFiltersLayout> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TabContentFiltersLayoutModel, TabContentFiltersLayout> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TabContentFiltersLayoutModel, TabContentFiltersLayout> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TabContentFiltersLayoutModel, TabContentFiltersLayout> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks that generateWodInfo was supplied; no other bit is read.
     */
    private final BitSet assignedFields = new BitSet(2);

    /**
     * Optional; null means the filters view has no listener.
     */
    private TabContentFiltersLayout.FiltersTabListener listener_Listener = null;
    private GenerateWodInfo generateWodInfo;

    @Override
    public void bind(TabContentFiltersLayout object) {
        super.bind(object);
        // Full bind pushes the info, then the listener.
        object.bindInfo(generateWodInfo);
        object.setListener(listener_Listener);
    }

    @Override
    public void bind(TabContentFiltersLayout object, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so everything is bound.
        if (!(previousModel instanceof TabContentFiltersLayoutModel)) {
            bind(object);
            return;
        }
        TabContentFiltersLayoutModel that = (TabContentFiltersLayoutModel) previousModel;
        super.bind(object);
        // Info is rebound when exactly one side is null or both are set and unequal; equal info
        // skips the call.
        if (generateWodInfo != null ? !generateWodInfo.equals(that.generateWodInfo) : that.generateWodInfo != null) {
            object.bindInfo(generateWodInfo);
        }
        // Replacing a set listener with another set listener does not reach the view on this path.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
    }

    @Override
    public void handlePostBind(TabContentFiltersLayout object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Throws if the model was mutated during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TabContentFiltersLayout object, int position) {
        // Throws if a setter ran after the model was added but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TabContentFiltersLayoutModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TabContentFiltersLayoutModel title(CharSequence title) {
        // Uses the title text as the id, so models with the same title share an id.
        super.id(title);
        return this;
    }

    @Override
    public TabContentFiltersLayoutModel listener(TabContentFiltersLayout.FiltersTabListener listener) {
        // The base class is told of the change before the field is written.
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    @Override
    public void unbind(TabContentFiltersLayout object) {
        super.unbind(object);
        OnModelUnboundListener<TabContentFiltersLayoutModel, TabContentFiltersLayout> onUnbind = this.onUnbindListener_epoxyGeneratedModel;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, object);
        }
        // Clears the listener so a recycled view no longer calls this model's listener.
        object.setListener(null);
    }

    @Override
    public TabContentFiltersLayoutModel generateWodInfo(GenerateWodInfo updateGenerateWodInfo) {
        // The required info cannot be null; addTo later confirms this setter ran.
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
        if (!(o instanceof TabContentFiltersLayoutModel)) {
            return false;
        }
        // The base class fields, such as the id, must match first.
        if (!super.equals(o)) {
            return false;
        }
        TabContentFiltersLayoutModel that = (TabContentFiltersLayoutModel) o;
        // Callbacks and the listener count only by whether they are set.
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
        // Follows equals: a set callback or listener adds 1 at its step and the info adds its
        // hash. Example: base 0, nothing set, info hash 0 gives 0 throughout.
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
        // Fills the whole grid row; with spanCount 2 it takes both cells.
        return spanCount;
    }

    @Override
    public void addTo(EpoxyController dataBindingEpoxyModelCallback) {
        super.addTo(dataBindingEpoxyModelCallback);
        // The controller receives the model before the required-info check runs.
        addWithDebugValidation(dataBindingEpoxyModelCallback);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for updateGenerateWodInfo");
        }
    }

    @Override
    public String toString() {
        return "TabContentFiltersLayoutModel_{"
            + "updateGenerateWodInfo_GenerateWodInfo=" + generateWodInfo
            + ", listener_Listener=" + listener_Listener
            + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource inflated for the filters tab view.
        return R.layout.row_tab_content_filters_layout;
    }
}
