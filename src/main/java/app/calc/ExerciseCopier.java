package app.calc;

import app.db.model.Exercise;

public class ExerciseCopier {
    /**
     * Returns a copy of the exercise with a copied exercise type.
     */
    public static Exercise copy(Exercise src) {
        Exercise ret;
        ret = src.duplicate();
        ret.setExerciseType(src.getExerciseType().duplicate());
        return ret;
    }
}
