/*
 * Builds one immutable display row for the PR and history screens, from either an ExerciseResult
 * or a WodResult2 plus an optional earlier result. Each constructor computes everything up front:
 * label, date, formatted and numeric score, and the delta label with its improvement flag. The
 * calc helpers do the formatting and comparing. ORDER sorts rows by date, COMPARATOR groups them
 * by name before that, and matchesId lets the generic Entity lists pick a row by id.
 */
package app.db.model;

import java.util.Calendar;
import java.util.Comparator;

import app.calc.ExerciseResults;
import app.calc.SetFormHelper;
import app.calc.SetFormKt;
import app.calc.WeightDiffKt;
import app.calc.WorkoutHelper;
import app.calc.WorkoutLogUtils;

/**
 * One result as the PR and history screens show it: either a weightlifting result (type 5, no
 * workout) or the result of a WOD in a workout. The delta compares it with the result before it.
 */
public class WodResult implements Entity<Long, String, WodResult> {
    /**
     * Weightlifting rows get this fixed type id because they have no WodDef to supply a category.
     */
    private static final long WEIGHTLIFTING_TYPE_ID = 5L;

    /**
     * Newest first.
     */
    public static final Comparator<WodResult> ORDER = new Comparator<WodResult>() {
        @Override
        public int compare(WodResult r1, WodResult r2) {
            // The arguments are swapped so that later dates come first. A null date in either row
            // throws NullPointerException.
            return r2.date.compareTo(r1.date);
        }
    };

    /**
     * By name, then newest first.
     */
    public static final Comparator<WodResult> COMPARATOR = new Comparator<WodResult>() {
        @Override
        public int compare(WodResult r1, WodResult r2) {
            // String.valueOf turns a null name into the text "null" instead of throwing. Case is
            // ignored, so "fran" and "Fran" tie and fall back to newest first.
            int byName = String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(r1.name), String.valueOf(r2.name));
            return byName != 0 ? byName : ORDER.compare(r1, r2);
        }
    };

    private final Long id;
    private final String name;
    private final Calendar date;
    private final String score;
    private final int scoreValue;
    private final String deltaText;
    private final boolean improvement;
    private final boolean pr;
    private final boolean rx;
    private final Long wodTypeId;
    private final Long wodDefId;
    private final Long workoutId;

    public WodResult(WeightUnit unit, ExerciseResult result, ExerciseResult prev) {
        // When delta is null, deltaText below is null and improvement is false.
        ResultSortOption delta = WeightDiffKt.weightDiff(result, unit, prev);
        Integer weight = WeightDiffKt.weightFor(result, unit);
        this.id = result.getRowId();
        this.name = SetFormKt.describeSet(result);
        this.date = result.getResultDate();
        // With no weight for this unit the score shows "--" and counts as 0 in scoreValue.
        this.score = weight == null ? "--" : ExerciseResults.formatWeight(weight, unit);
        this.scoreValue = weight == null ? 0 : weight;
        this.deltaText = delta == null ? null : delta.getLabel();
        this.improvement = delta != null && delta.isMatch();
        this.pr = result.isPr();
        // A weightlifting row is never Rx and belongs to no definition or workout, so those ids
        // are null.
        this.rx = false;
        this.wodTypeId = WEIGHTLIFTING_TYPE_ID;
        this.wodDefId = null;
        this.workoutId = null;
    }

    /**
     * The result must carry its wod, and the wod its workout.
     */
    public WodResult(WeightUnit unit, WodResult2 result, WodResult2 prev) {
        Wod wod = result.getWod();
        // A null total from totalValue becomes 0 reps, and that one count feeds both the delta and
        // the numeric score, so the two stay consistent.
        Integer repsPerRound = WorkoutHelper.totalValue(wod);
        int reps = repsPerRound == null ? 0 : repsPerRound;
        ResultSortOption delta = SetFormHelper.createSetSummary(unit, result, prev, reps);
        this.id = result.getId();
        this.name = WorkoutHelper.getDisplayName(wod);
        // The date is taken from the workout through the result, not stored on the result itself.
        this.date = SetFormHelper.getSetWorkout(result).getWorkoutDate();
        this.score = SetFormHelper.formatSetValue(unit, result);
        this.scoreValue = SetFormHelper.getSetValue(unit, result, reps);
        this.deltaText = delta == null ? null : delta.getLabel();
        this.improvement = delta != null && delta.isMatch();
        this.pr = result.isPr();
        this.rx = result.isRx();
        // The type id stays null whenever no WodDef object is attached, even if wodDefId below is
        // set, because the two are separate fields of Wod.
        this.wodTypeId = wod.getWodDef() == null ? null : wod.getWodDef().getCategoryId();
        this.wodDefId = wod.getWodDefId();
        this.workoutId = wod.getWorkoutId();
    }

    public WodResult(WeightUnit unit, WodResult2 result) {
        // Passes null as the previous result, so the delta helper has nothing to compare against.
        this(unit, result, null);
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public WodResult getItem() {
        return this;
    }

    @Override
    public boolean matchesId(Long objectId) {
        // Objects.equals treats two nulls as equal, so a row whose id is null matches a null
        // query, and an id of 5 matches only 5.
        return java.util.Objects.equals(id, objectId);
    }

    public Calendar getDate() {
        return date;
    }

    public String getDateText() {
        return WorkoutLogUtils.formatLongDate(date);
    }

    public String getScore() {
        return score;
    }

    public int getScoreValue() {
        return scoreValue;
    }

    /**
     * The change from the result before, e.g. "+5 lbs"; null for the first result.
     */
    public String getDeltaText() {
        return deltaText;
    }

    public boolean isImprovement() {
        return improvement;
    }

    public boolean isPr() {
        return pr;
    }

    public boolean isRx() {
        return rx;
    }

    public Long getWodTypeId() {
        return wodTypeId;
    }

    public Long getWodDefId() {
        return wodDefId;
    }

    public Long getWorkoutId() {
        return workoutId;
    }
}
