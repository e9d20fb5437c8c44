/*
 * Scores, formats and compares workout results (ExerciseTarget) according to a MeasureType: time
 * in seconds, rounds and reps folded into a single rep count using repsPerRound, or a weight in
 * the chosen unit. computeScore turns a result into an int and formatPerformance turns that int
 * back into text, while formatResult formats the raw result and diffResult compares two results as
 * text plus a signed int. The weight helpers pick or convert kilogram and pound values through
 * WeightUnit.Companion, and fillMissingValues makes both units present in one model.
 */
package app.calc;

import androidx.core.util.Pair;

import app.db.model.ExerciseTarget;
import app.db.model.WeightUnit;
import app.time.DurationFormat;
import app.util.StringUtils;

public class ExerciseResults {
    /**
     * Measure type
     */
    public enum MeasureType {
        /**
         * Time is the only constant with timeBased set.
         */
        Time(true, "Time"),
        RoundsReps(false, "Rounds/Reps"),
        Reps(false, "Reps"),
        Weight(false, "Weight");

        boolean timeBased;
        String label;

        MeasureType(boolean timeBased, String label){
            this.timeBased =timeBased;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        /**
         * If the measure is time based.
         */
        public boolean isTimeBased() {
            return timeBased;
        }
    }

    /**
     * The "+" appears only when both parts exist: rounds 3 and reps 5 give "3+5", rounds only
     * gives "3", both null give "".
     */
    private static String joinPair(Integer rounds, Integer reps){
        StringBuilder buff = new StringBuilder();
        String delim = rounds != null && reps != null ? "+" : "";
        buff.append(rounds == null ? "" : rounds.toString()).append(delim).append(reps == null ? "" : reps.toString());
        return buff.toString();
    }

    public static int computeDelta(int orounds, int oreps, int nrounds, int nreps, int repsPerRound){
        // The round width is the largest of both rep counts and repsPerRound, so leftover reps
        // bigger than the stated round size still compare in order. For example, 2 rounds 4 reps
        // against 3 rounds 1 rep with 10 per round gives totals 24 and 31, a delta of 7.
        int distancePerRound = Math.max(Math.max(oreps, nreps), repsPerRound);
        // When every width candidate is zero or negative, the reps are dropped and only the round
        // counts are compared.
        if (distancePerRound <= 0){
            distancePerRound = 1;
            oreps = 0;
            nreps = 0;
        }

        int orTotal = orounds * distancePerRound + oreps;
        int nrTotal = nrounds * distancePerRound + nreps;
        // The result is new minus old, so a positive value means the new result went further.
        return (nrTotal) - (orTotal);
    }

    public static Integer computeDifference(ExerciseTarget e1, ExerciseTarget e2, int repsPerRound){
        // Null when either side is missing; missing rounds or reps on a present result count as 0.
        // The delta is e2 minus e1.
        if (e1 == null || e2 == null){
            return null;
        }

        int rounds1 = valueOrDefault(e1.getRounds(), 0);
        int reps1 = valueOrDefault(e1.getReps(), 0);
        int rounds2 = valueOrDefault(e2.getRounds(), 0);
        int reps2 = valueOrDefault(e2.getReps(), 0);
        return computeDelta(rounds1, reps1, rounds2, reps2, repsPerRound);
    }

    /**
     * Returns score (represented as integer)
     *
     * @param unit Metric / imperial
     */
    public static int computeScore(WeightUnit unit, ExerciseTarget results, MeasureType type, int repsPerRound){
        int score = 0;
        // A missing type or result scores 0, as does a missing value for the chosen measure.
        if (type == null || results == null){
            return 0;
        }

        switch (type){
            case Time:
                score = valueOrDefault(results.getTimeInSecs(), 0);
                break;

            case Reps:
            case RoundsReps:
                // Reps and RoundsReps share one formula, e.g. 4 rounds and 7 reps at 20 per round
                // score 87.
                score = valueOrDefault(results.getRounds(), 0) * repsPerRound
                        + valueOrDefault(results.getReps(), 0);
                break;

            case Weight:
                score = valueOrDefault(selectWeight(results, unit), 0);
                break;
        }

        return score;
    }

    /**
     * Convert or fill the missing value if needed so min/max weight values are filled inside one model
     */
    public static void fillMissingValues(ExerciseTarget model) {
        if (model == null){
            return;
        }

        // Pounds are filled first; if only kilograms were set, the next check then sees kilograms
        // present and converts nothing back. With neither unit set, the model stays unchanged.
        if (model.getWeightLbs() == null && model.getWeightKgs() != null) {
            model.setWeightLbs(toPounds(model.getWeightKgs(), WeightUnit.KG));
        }
        if (model.getWeightKgs() == null && model.getWeightLbs() != null) {
            model.setWeightKgs(toKilograms(model.getWeightLbs(), WeightUnit.LB));
        }
    }

    private static String formatSignedDelta(int delta){
        // Seconds are multiplied by 1000 for DurationFormat, and the sign is chosen separately
        // from the formatted magnitude, so zero shows as "+".
        return String.format("%s%s", delta >= 0 ? "+" : "-", DurationFormat.format(Math.abs(delta) * 1000));
    }

    public static String formatWeight(int weight, WeightUnit unit){
        // Only a weight of exactly 1 drops the trailing "s"; 0, 2 and negative weights keep it.
        return String.format("%d %s%s", weight, unit.getAbbreviation(),
                weight == 1 ? "" : "s");
    }

    private static int valueOrDefault(Integer value, int def){
        return value == null ? def : value;
    }

    public static String formatPerformance(WeightUnit unit, int val, MeasureType type, Integer repsPerRound){
        if (type == null){
            return null;
        }

        switch (type){
            case Time:
                return StringUtils.defaultIfNull(StringUtils.formatDuration(val), "");

            case RoundsReps:
            case Reps:
                // This reverses computeScore: 87 with 20 per round gives 4 rounds and 7 reps,
                // shown as "4+7". Without a positive repsPerRound, the value is shown as plain
                // reps, e.g. "87 reps".
                if (repsPerRound != null && repsPerRound > 0) {
                    int rounds = val / repsPerRound;
                    int reps = val % repsPerRound;
                    return joinPair(rounds, reps);

                } else {
                    return String.format("%d reps", val);
                }

            case Weight:
                return formatWeight(val, unit);
        }

        return null;
    }

    public static String formatResult(WeightUnit unit, ExerciseTarget result, MeasureType type) {
        if (type == null || result == null){
            return null;
        }

        switch (type){
            case Time:
                // The duration comes first, and any rounds or reps text from joinPair is passed to
                // prefixOrDefault with a leading space.
                return String.format("%s%s",
                        StringUtils.defaultIfNull(StringUtils.formatDuration(result.getTimeInSecs()), ""),
                        StringUtils.prefixOrDefault(" ", joinPair(result.getRounds(), result.getReps()), ""));
            case RoundsReps:
            case Reps:
                return joinPair(result.getRounds(), result.getReps());

            case Weight:
                Integer val = selectWeight(result, unit);
                // Null when the weight for the chosen unit is missing.
                return val == null ? null : formatWeight(val, unit);
        }

        return null;
    }

    public static Pair<String, Integer> diffResult(WeightUnit unit, ExerciseTarget exerciseData, ExerciseTarget original,
                                                MeasureType exerciseType, int repsPerRound) {
        String diff = null;
        int intDiff = 0;
        // With missing inputs the pair is (null, 0); the same pair comes back when the values a
        // type needs are absent.
        if (exerciseType == null || exerciseData == null || original == null) {
            return new Pair<>(diff, intDiff);
        }

        switch (exerciseType){
            case Time:
                if (exerciseData.getTimeInSecs() != null && original.getTimeInSecs() != null) {
                    intDiff = exerciseData.getTimeInSecs() - original.getTimeInSecs();
                    diff = formatSignedDelta(intDiff);
                }
                break;

            case RoundsReps:
            case Reps:
                // The original is passed first so the difference is new minus original, matching
                // the time and weight branches.
                Integer idiff = computeDifference(original, exerciseData, repsPerRound);
                if (idiff != null){
                    intDiff = idiff;
                    // For example, "+5 reps", "-1 rep", or "+0 reps" when there is no change.
                    diff = String.format("%s%d rep%s", intDiff >= 0 ? "+" : "-",  Math.abs(intDiff), Math.abs(intDiff) == 1 ? "" : "s");
                }
                break;

            case Weight:
                Integer weight = selectWeight(exerciseData, unit);
                Integer originalWeight = selectWeight(original, unit);
                if (weight != null && originalWeight != null){
                    intDiff = weight - originalWeight;
                    // The signed difference goes straight to formatWeight, so a negative value
                    // keeps the minus sign from %d.
                    diff = formatWeight(intDiff, unit);
                }
                break;
        }

        return new Pair<>(diff, intDiff);
    }

    /**
     * Converts the value from pounds when the unit is LB, else returns it unchanged.
     */
    public static Integer toKilograms(Integer weight, WeightUnit unit) {
        // Conversion happens only for pounds; null input and any other unit pass through
        // unchanged.
        return
                weight != null && unit == WeightUnit.LB ? (Integer) WeightUnit.Companion.toKilograms(weight) : weight;
    }

    /**
     * Converts the value from kilograms when the unit is KG, else returns it unchanged.
     */
    public static Integer toPounds(Integer weight, WeightUnit unit){
        return
                weight != null && unit == WeightUnit.KG ? (Integer) WeightUnit.Companion.toPounds(weight) : weight;
    }

    /**
     * Based on metric/imperial return weight
     */
    public static Integer selectWeight(ExerciseTarget header, WeightUnit unit){
        // KG selects kilograms, and every other unit, including null, selects pounds. The header
        // must not be null.
        return unit == WeightUnit.KG ? header.getWeightKgs() : header.getWeightLbs();
    }
}
