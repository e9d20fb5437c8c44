/*
 * Chainable setter contract for TabContentExercisesScrollViewModel: title as id, required info,
 * and an optional listener.
 */
package com.dorrotro.workouttracker.generatewod;

public interface TabContentExercisesScrollViewModelBuilder {
    TabContentExercisesScrollViewModelBuilder title(CharSequence title);

    TabContentExercisesScrollViewModelBuilder generateWodInfo(GenerateWodInfo updateGenerateWodInfo);

    TabContentExercisesScrollViewModelBuilder listener(TabContentExercisesScrollView.ExercisesTabListener listener);
}
