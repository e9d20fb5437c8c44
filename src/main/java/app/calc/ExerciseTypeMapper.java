/*
 * Maps a movement's row id to the MeasureType used to score and format its results, returning null
 * for a null movement or any id not listed here.
 */
package app.calc;

import app.db.model.Movement;

public class ExerciseTypeMapper {

    public static ExerciseResults.MeasureType typeOf(Movement movement) {
        if (movement == null) {
            return null;
        }

        // time
        if (movement.getRowId() == 1 || movement.getRowId() == 2){
            return ExerciseResults.MeasureType.Time;
        }

        // weight
        if (movement.getRowId() == 6){
            return ExerciseResults.MeasureType.Weight;
        }

        // reps
        if (movement.getRowId() == 8 || movement.getRowId() == 9){
            return ExerciseResults.MeasureType.Reps;
        }

        // rounds/reps
        if (movement.getRowId() == 3 ||
                movement.getRowId() == 5 || movement.getRowId() == 4){
            return ExerciseResults.MeasureType.RoundsReps;
        }

        // A null type makes the ExerciseResults methods score 0 and return null or empty text.
        return null;
    }
}
