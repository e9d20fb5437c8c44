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
            ret.setRowId(0L);
        }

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

        String roundsReps = invoice.getRounds() == null && invoice.getReps() == null ? "" :
                String.format("", invoice.getRounds() == null ? "--" : Integer.toString(invoice.getRounds()),
                        invoice.getReps() == null ? "--" : Integer.toString(invoice.getReps()));

        Exercise exercise = invoice.getExercise();
        String exerciseName = smallLabel ? exercise.getAbbr() : exercise.getExerciseName();
        String w = joinParts(" ", invoice.getNotes(), "");
        return invoice.getSetNumber() == null ? String.format("", exerciseName, roundsReps, w) :
                String.format("", invoice.getSetNumber(), exerciseName, roundsReps, w);
    }

    /**
     * Comma separated list of exercises from the invoices
     */
    public static String describeExercises(List<Invoice> exercises, final boolean smallLabel) {
        StringBuilder buff = new StringBuilder();
        if (exercises == null) {
            return buff.toString();
        }

        if (exercises.size() > 0) {
            buff.append(StringUtils.join(CollectionUtils.mapList(exercises, new CollectionUtils.Mapper<Invoice, Object>() {
                @Override
                public String map(Invoice invoice) {
                    String exerciseName = "";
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
        return original.getRowId() != secondEntry.getRowId() ||
                ObjectUtils.notEquals(original.getSetNumber(), secondEntry.getSetNumber()) ||
                ObjectUtils.notEquals(original.getRounds(), secondEntry.getRounds()) ||
                ObjectUtils.notEquals(original.getReps(), secondEntry.getReps()) ||
                ObjectUtils.notEquals(original.getNotes(), secondEntry.getNotes());
    }

    private static String joinParts(String sep, String val, String def){
        String label = StringUtils.isBlank(val) ? null : String.format("", StringUtils.nullToEmpty(sep), val);
        return StringUtils.defaultIfNull(label, def);
    }
}
