/*
 * Static helpers that read and write one logged set (a WodResult2) for display and editing. Each
 * helper finds the set's measure type by going from set to wod to movement and passing the
 * movement to ExerciseTypeMapper.typeOf. It then hands the set's ExerciseTarget to ExerciseResults
 * to score, format or diff it. bindSetFields fills a form from a set and hides the inputs its type
 * does not use. saveSetInput reads the same inputs back into the set's target, creating one if
 * absent, and reports whether the required fields were given.
 */
package app.calc;

import app.db.model.ExerciseTarget;
import app.db.model.Movement;
import app.db.model.ResultSortOption;
import app.db.model.UserWeight;
import app.db.model.WeightUnit;
import app.db.model.Wod;
import app.db.model.WodResult2;
import app.db.model.Workout;
import app.time.DurationFormat;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.google.android.material.textfield.TextInputLayout;

public class SetFormHelper {
    /**
     * Returns 0 for a null set, and for a set whose wod or movement is missing.
     */
    public static int getSetValue(WeightUnit weightUnit, WodResult2 setItem, int repNumber) {
        // Only a null set skips scoring and yields 0. A non-null set always goes to computeScore,
        // even when its wod or movement is null, and then typeOf receives a null movement.
        int setValue = 0;
        if(setItem != null) {
            Wod wod = setItem.getWod();
            Movement movement = wod == null ? null : wod.getMovement();
            setValue = ExerciseResults.computeScore(weightUnit, setItem.getMeasure(), ExerciseTypeMapper.typeOf(movement), repNumber);
        }
        return setValue;
    }

    /**
     * Returns null unless both sets are present. The measure type comes from setItem's movement
     * only, and compareItem contributes just its measure to the diff.
     */
    public static ResultSortOption createSetSummary(WeightUnit weightUnit, WodResult2 setItem, WodResult2 compareItem, int repNumber) {
        ResultSortOption summary = null;

        if(setItem == null || compareItem == null) {
            return summary;
        }

        Wod wod = setItem.getWod();
        Movement movement = (wod == null ? null : wod.getMovement());
        ExerciseTarget exerciseTarget = setItem.getMeasure();
        ExerciseTarget compareTarget = compareItem.getMeasure();
        String text = null;
        int color = 0;

        ExerciseResults.MeasureType type = ExerciseTypeMapper.typeOf(movement);

        // diffResult supplies both the text and the color. A blank text is replaced by "--" below,
        // while the color it returned is kept as is.
        Pair<String, Integer> results = ExerciseResults.diffResult(weightUnit, exerciseTarget, compareTarget, type, repNumber);

        text = results.first;
        color = results.second;

        // default value
        if(StringUtils.isBlank(text)) {
            text = "--";
        }

        summary = new ResultSortOption(type, text, color);

        return summary;
    }

    /**
     * Walks from set to wod to workout, and returns null if the set or its wod is null.
     */
    public static Workout getSetWorkout(WodResult2 setItem) {
        Workout workout = null;

        if(setItem != null) {
            Wod wod = setItem.getWod();
            if(wod != null) {
                workout = wod.getWorkout();
            }
        }

        return workout;
    }

    /**
     * Formats the set's own measure using the type from its movement. A null set and a blank
     * formatted result both give "--".
     */
    public static String formatSetValue(WeightUnit weightUnit, WodResult2 setItem) {
        String text = null;
        if(setItem != null) {
            Wod wod = setItem.getWod();
            Movement movement = wod == null ? null : wod.getMovement();
            text = ExerciseResults.formatResult(weightUnit, setItem.getMeasure(), ExerciseTypeMapper.typeOf(movement));
        }

        // default value
        if(StringUtils.isBlank(text)) {
            text = "--";
        }

        return text;
    }

    /**
     * settings, setItem and setItem's wod are dereferenced without checks; only the two checkboxes
     * may be null. Time shows the timer, and also rounds and reps when the wod has a time cap.
     * RoundsReps shows rounds and reps, Reps shows reps, Weight shows weight, and any other type
     * hides all four inputs.
     */
    public static void bindSetFields(UserWeight settings, WodResult2 setItem, Integer timeInSeconds, ViewGroup timeContainer, TextView timeView, TextInputLayout rounds, TextInputLayout reps, TextInputLayout weight, EditText notes, CheckBox checkbox1, CheckBox checkbox2) {
        boolean showTime = false;
        boolean showRounds = false;
        boolean showReps = false;
        boolean showWeight = false;

        TextInputLayout weightInput = weight;
        // The hint names the user's unit; an abbreviation of "kg" would give "Weight (kgs)".
        weightInput.setHint(String.format("Weight (%ss)", settings.getWeightUnits().getAbbreviation()));

        Wod wod = setItem.getWod();

        ExerciseResults.MeasureType type = ExerciseTypeMapper.typeOf(wod.getMovement());
        if(type == ExerciseResults.MeasureType.Time) {
            showTime = true;
            if(wod.getTimeCap() != null) {
                showRounds = true;
                showReps = true;
            }
        } else if (type == ExerciseResults.MeasureType.RoundsReps) {
            showRounds = true;
            showReps = true;
        } else if (type == ExerciseResults.MeasureType.Reps) {
            showReps = true;
        } else if (type == ExerciseResults.MeasureType.Weight) {
            showWeight = true;
        }

        timeContainer.setVisibility(showTime ? View.VISIBLE : View.GONE);
        rounds.setVisibility(showRounds ? View.VISIBLE : View.GONE);
        reps.setVisibility(showReps ? View.VISIBLE : View.GONE);
        weight.setVisibility(showWeight ? View.VISIBLE : View.GONE);

        // DurationFormat is given milliseconds, so 90 seconds is passed as 90000, and a null time
        // shows as zero.
        ViewUtils.setTextViewText(timeView, DurationFormat.format(timeInSeconds == null ? 0L : timeInSeconds * 1000));

        ExerciseTarget setTarget = setItem.getMeasure();

        // Without a target the inputs keep whatever text they already held. The weight shown is
        // chosen by selectWeight for the user's unit.
        if(setTarget != null) {
            ViewUtils.setInputLayoutText(rounds, setTarget.getRounds());
            ViewUtils.setInputLayoutText(reps, setTarget.getReps());
            ViewUtils.setInputLayoutText(weight, ExerciseResults.selectWeight(setTarget, settings.getWeightUnits()));
            ViewUtils.setEditText(notes, setTarget.getNotes());
        }

        if(checkbox1 != null) {
            checkbox1.setChecked(setItem.isRx());
        }

        if(checkbox2 != null) {
            checkbox2.setChecked(setItem.isPr());
        }
    }

    /**
     * Parses the layout's EditText text with parseIntOrNull, so the value handed on may be null;
     * the layout must contain an EditText.
     */
    private static Integer parseLayoutInt(TextInputLayout layout) {
        String text = layout.getEditText().getText().toString();
        return StringUtils.parseIntOrNull(text);
    }

    /**
     * Every input is written into the set's target before validation runs, so the set is updated
     * even when false is returned. This method only sets error messages; it does not clear earlier
     * ones.
     */
    public static boolean saveSetInput(UserWeight settings, WodResult2 setItem, Integer timeInSeconds, TextInputLayout rounds, TextInputLayout reps, TextInputLayout weight, EditText notes, boolean checkbox1, boolean checkbox2) {
        boolean isValid = true;

        long exerciseId = setItem.getWod().getMovementId();

        Integer roundsCompleted = parseLayoutInt(rounds);
        Integer repsCompleted = parseLayoutInt(reps);
        // The single weight input is converted from the user's unit into both stored fields, so
        // pounds and kilograms always come from the same entered number.
        Integer weightLbs = ExerciseResults.toPounds(parseLayoutInt(weight), settings.getWeightUnits());
        Integer weightKgs = ExerciseResults.toKilograms(parseLayoutInt(weight), settings.getWeightUnits());
        String notesText = notes.getText().toString();

        ExerciseTarget target = setItem.getMeasure();
        // A set without a target gets a new ExerciseTarget attached, and its measure id is copied
        // from that new target's row id.
        if(target == null) {
            target = new ExerciseTarget();
            setItem.setMeasure(target);
            setItem.setMeasureId(target.getRowId());
        }

        target.setTimeInSecs(timeInSeconds);
        target.setRounds(roundsCompleted);
        target.setReps(repsCompleted);
        target.setWeightLbs(weightLbs);
        target.setWeightKgs(weightKgs);
        target.setNotes(notesText);

        // checkbox1 maps to Rx and checkbox2 to PR, the same pairing that bindSetFields reads
        // back.
        setItem.setRx(checkbox1);
        setItem.setPr(checkbox2);
        setItem.setMeasure(target);

        // type 3 requires rounds or reps, type 6 requires a weight
        if(target.getRounds() == null && target.getReps() == null && exerciseId == 3L) {
            reps.setError("Must provide either rounds or reps completed");
            isValid = false;
        }

        // Only the pounds field is checked for the weight rule.
        if(target.getWeightLbs() == null && exerciseId == 6L) {
            weight.setError("Must provide weight");
            isValid = false;
        }

        return isValid;
    }
}
