/*
 * Text and comparison helpers for exercise log rows (Invoice): copying a row together with its
 * exercise, building a one-line description from quantity, name, Rx values and notes, joining
 * exercise names, and detecting changes between two lists position by position.
 */
package app.calc;

import java.util.List;

import app.db.model.Exercise;
import app.db.model.Invoice;
import app.util.CollectionUtils;
import app.util.ObjectUtils;
import app.util.StringUtils;

public class ExerciseSetFormatter {
    /**
     * Copies the exercise log; the row id is reset unless withId is set.
     */
    public static Invoice copyLog(Invoice x, boolean withId) {
        Invoice ret = x.copy();
        if (!withId) {
            ret.setId(0L);
        }

        // The copy gets the result of ExerciseCopier.copy instead of the original's exercise. That
        // call dereferences the exercise and its type, so x must have both.
        ret.setExercise(ExerciseCopier.copy(x.getExercise()));
        return ret;
    }

    /**
     * Pretty format for exercises.
     */
    public static String describeSet(Invoice invoice, boolean smallLabel) {
        if (invoice == null || invoice.getExercise() == null) {
            return "";
        }

        // Empty when both Rx values are missing; otherwise " male/female" with "--" for a missing
        // side, e.g. 95 and null give " 95/--".
        String roundsReps = invoice.getRxMale() == null && invoice.getRxFemale() == null ? "" :
                String.format(" %s/%s", invoice.getRxMale() == null ? "--" : Integer.toString(invoice.getRxMale()),
                        invoice.getRxFemale() == null ? "--" : Integer.toString(invoice.getRxFemale()));

        Exercise exercise = invoice.getExercise();
        String exerciseName = smallLabel ? exercise.getAbbr() : exercise.getExerciseName();
        String w = joinParts(" ", invoice.getNotes(), "");
        // For example, quantity 21, name "Thruster", Rx 95/65 and notes "fast" give "21 Thruster
        // 95/65 fast"; without a quantity the leading number is dropped.
        return invoice.getQuantity() == null ? String.format("%s%s%s", exerciseName, roundsReps, w) :
                String.format("%d %s%s%s", invoice.getQuantity(), exerciseName, roundsReps, w);
    }

    /**
     * Comma separated list of exercises from the invoices
     */
    public static String describeExercises(List<Invoice> exercises, final boolean smallLabel) {
        StringBuilder buff = new StringBuilder();
        // A null list yields "", while an empty list yields a placeholder text.
        if (exercises == null) {
            return buff.toString();
        }

        if (exercises.size() > 0) {
            buff.append(StringUtils.join(CollectionUtils.mapList(exercises, new CollectionUtils.Mapper<Invoice, Object>() {
                @Override
                public String map(Invoice invoice) {
                    String exerciseName = "";
                    // Entries without an exercise still take a slot as an empty string, so the
                    // joined text can contain ", , ".
                    if (invoice == null || invoice.getExercise() == null) {
                        return "";
                    }

                    Exercise exercise = invoice.getExercise();
                    exerciseName = smallLabel ? exercise.getAbbr() : exercise.getExerciseName();
                    return exerciseName;
                }
            }), ", "));

        } else {
            buff.append("(no exercises yet)");
        }

        return buff.toString();
    }

    /**
     * If any of the exercise sets / history entities has value change
     *
     * @param firstList Original list of exercises
     * @param secondList New list of exercises
     * @return boolean if any exercise changed or not
     */
    public static boolean hasChanges(List<Invoice> firstList, List<Invoice> secondList){
        // Both lists must be non-null. Rows are matched by index, so the same rows in a different
        // order count as changed.
        if (firstList.size() != secondList.size()){
            return true;
        }

        for (int i = 0; i < firstList.size(); i++){
            if (isSetChanged(firstList.get(i), secondList.get(i))){
                return true;
            }
        }

        return false;
    }

    /**
     * If the exercise set / history entity has value change
     * @return boolean if the exercise changed or not
     */
    public static boolean isSetChanged(Invoice original, Invoice secondEntry){
        // Only id, quantity, both Rx values and notes are compared; the exercise and sort order
        // are ignored.
        return original.getId() != secondEntry.getId() ||
                ObjectUtils.notEquals(original.getQuantity(), secondEntry.getQuantity()) ||
                ObjectUtils.notEquals(original.getRxMale(), secondEntry.getRxMale()) ||
                ObjectUtils.notEquals(original.getRxFemale(), secondEntry.getRxFemale()) ||
                ObjectUtils.notEquals(original.getNotes(), secondEntry.getNotes());
    }

    private static String joinParts(String sep, String val, String def){
        // Blank values give def; otherwise the separator, with null treated as empty, is placed in
        // front of the value.
        String label = StringUtils.isBlank(val) ? null : String.format("%s%s", StringUtils.nullToEmpty(sep), val);
        return StringUtils.defaultIfNull(label, def);
    }
}
