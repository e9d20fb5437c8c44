/*
 * Chainable setter contract for TabContentEquipmentLayoutModel: a title used as id, the required
 * view state, and an optional toggle listener.
 */
package com.dorrotro.workouttracker.generatewod;

public interface TabContentEquipmentLayoutModelBuilder {
    TabContentEquipmentLayoutModelBuilder title(CharSequence title);

    TabContentEquipmentLayoutModelBuilder viewState(TabContentEquipmentLayout.ViewState viewState);

    TabContentEquipmentLayoutModelBuilder listener(TabContentEquipmentLayout.EquipmentToggleListener listener);
}
