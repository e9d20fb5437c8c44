/*
 * Checks how SetFormHelper treats incomplete result rows built by set(): a comparison row with no
 * measure, a weight given only in pounds but read in kilograms, and a row whose WOD has no
 * movement. In each case the text is a double dash, and the numeric value of a row without a
 * movement is zero.
 */
package app.calc;

import static org.junit.Assert.assertEquals;

import app.db.model.ExerciseTarget;
import app.db.model.Movement;
import app.db.model.WeightUnit;
import app.db.model.Wod;
import app.db.model.WodResult2;

import org.junit.Test;

/**
 * The rules that score, format and compare the result rows of the history and PR lists, for sets
 * that lack a part.
 */
public class SetFormHelperTest {

    /**
     * A movementId of zero or less leaves the Wod without a movement, which is how the
     * movement-less case is built.
     */
    private static WodResult2 set(long movementId, ExerciseTarget measure) {
        Wod wod = new Wod();
        if (movementId > 0) {
            wod.setMovement(new Movement(movementId, "", null, null));
        }
        WodResult2 set = new WodResult2();
        set.setWod(wod);
        set.setMeasure(measure);
        return set;
    }

    @Test
    public void setsMissingAMovementAWeightOrAnEarlierResultShowDashes() {
        ExerciseTarget time = new ExerciseTarget(0, 300, null, null, null, null, null);
        assertEquals("--", SetFormHelper.createSetSummary(WeightUnit.KG, set(1, time), set(1, null), 0).getLabel());

        // Only the weight slot that the LB read shows as "225 lbs" is filled, and the KG read of
        // the same row gives dashes, so no conversion from pounds takes place here.
        ExerciseTarget poundsOnly = new ExerciseTarget(0, null, null, null, 225, null, null);
        assertEquals("--", SetFormHelper.formatSetValue(WeightUnit.KG, set(6, poundsOnly)));
        assertEquals("225 lbs", SetFormHelper.formatSetValue(WeightUnit.LB, set(6, poundsOnly)));

        assertEquals("--", SetFormHelper.formatSetValue(WeightUnit.KG, set(0, time)));
        assertEquals(0, SetFormHelper.getSetValue(WeightUnit.KG, set(0, time), 0));
    }
}
