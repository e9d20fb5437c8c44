package dialogs;

import com.dorrotro.workouttracker.dialogs.CustomExerciseAddDialog;
import repository.DataStore;

/** Sets the injected fields of CustomExerciseAddDialog, as the component calls it. */
public final class CustomExerciseAddDialogInjector {
    public static void injectExerciseRepository(CustomExerciseAddDialog instance, DataStore value) {
        instance.workoutService = value;
    }
}
