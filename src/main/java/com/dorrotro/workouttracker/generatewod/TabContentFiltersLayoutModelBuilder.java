/*
 * Chainable setter contract for TabContentFiltersLayoutModel: title as id, required info, and an
 * optional filters listener.
 */
package com.dorrotro.workouttracker.generatewod;

public interface TabContentFiltersLayoutModelBuilder {
    TabContentFiltersLayoutModelBuilder title(CharSequence title);

    TabContentFiltersLayoutModelBuilder generateWodInfo(GenerateWodInfo updateGenerateWodInfo);

    TabContentFiltersLayoutModelBuilder listener(TabContentFiltersLayout.FiltersTabListener listener);
}
