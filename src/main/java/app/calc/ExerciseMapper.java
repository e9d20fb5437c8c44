/*
 * Converts between the stored workout definition (WodDef with HistoryDao entries) and the working
 * model (Wod with Invoice entries), copying the scalar fields one to one and rebuilding each entry
 * list element by element through CollectionUtils.mapList. It also holds small helpers over a
 * WodDef: an id-membership test for cardio types, a rep total that skips missing quantities, a
 * type-name lookup, and an id-threshold exclusion rule.
 */
package app.calc;

import app.db.model.HistoryDao;
import app.db.model.Invoice;
import app.db.model.Wod;
import app.db.model.WodDef;
import app.db.model.WodUtilsKt;
import app.util.CollectionUtils;
import app.util.StringUtils;

public class ExerciseMapper {
    public static WodDef toEntity(Wod w) {
        WodDef wd = new WodDef();
        // The id is copied only when present, so a Wod without a definition id produces a WodDef
        // that keeps its default id.
        if (w.getWodDefId() != null) {
            wd.setId(w.getWodDefId());
        }

        wd.setMovementId(w.getMovementId());
        wd.setWodCategoryId(w.getWodCategoryId());
        wd.setCategoryLabel(w.getCategoryLabel());
        wd.setTimeCapInSeconds(w.getTimeCap());
        wd.setName(w.getName());
        wd.setDescription(w.getDescription());
        wd.setQuantity(w.getQuantity());
        wd.setMovement(w.getMovement());
        wd.setWodCategory(w.getWodCategory());

        // This runs after every other field is copied because the summary is built from wd itself;
        // a non-blank description is kept as is.
        if (StringUtils.isBlank(wd.getDescription())) {
            wd.setDescription(WodUtilsKt.buildExerciseSummary(wd));
        }

        wd.setEntries(CollectionUtils.mapList(w.getExercises(), new CollectionUtils.Mapper<Invoice, HistoryDao>() {
            @Override
            public HistoryDao map(Invoice invoice) {
                // Each entry gets row id 0 and the definition id read from wd when the list is
                // mapped. The HistoryDao constructor takes quantity last, unlike the Invoice
                // constructor, so argument order differs between the two mappers.
                HistoryDao h = new HistoryDao(0L, wd.getId(), invoice.getExerciseId(),
                        invoice.getRxMale(), invoice.getRxFemale(), invoice.getNotes(),
                        invoice.getSortOrder(), invoice.getQuantity());
                h.setExercise(invoice.getExercise());
                return h;
            }
        }));
        return wd;
    }

    public static Wod toModel(WodDef wd) {
        // The definition id goes in third position; the two leading ids and the trailing argument
        // are set to 0.
        Wod w = new Wod(0L, 0L, wd.getId(),
                wd.getMovementId(), wd.getWodCategoryId(), wd.getCategoryLabel(),
                wd.getTimeCapInSeconds(), wd.getName(), wd.getDescription(),
                wd.getQuantity(), 0);
        // The model keeps a back-reference to the definition it came from.
        w.setWodDef(wd);
        w.setMovement(wd.getMovement());
        w.setWodCategory(wd.getWodCategory());

        w.setExercises(CollectionUtils.mapList(wd.getEntries(), new CollectionUtils.Mapper<HistoryDao, Invoice>() {
            @Override
            public Invoice map(HistoryDao invoice) {
                // Each Invoice takes w.getId() and is linked back to w through setWod, so every
                // entry points at the same Wod.
                Invoice h = new Invoice(0L, w.getId(), invoice.getExerciseId(),
                        invoice.getQuantity(), invoice.getRxMale(), invoice.getRxFemale(),
                        invoice.getNotes(), invoice.getSortOrder());
                h.setWod(w);
                h.setExercise(invoice.getExercise());
                return h;
            }
        }));
        return w;
    }

    /**
     * Returns true if the exercise type id belongs to the cardio type group.
     */
    public static boolean isCardioType(long exerciseTypeId){
        return exerciseTypeId == 202L ||
                exerciseTypeId == 203L ||
                exerciseTypeId == 204L ||
                exerciseTypeId == 205L ||
                exerciseTypeId == 206L ||
                exerciseTypeId == 207L ||
                exerciseTypeId == 208L ||
                exerciseTypeId == 209L ||
                exerciseTypeId == 210L ||
                exerciseTypeId == 211L ||
                exerciseTypeId == 218L;
    }

    /**
     * Return true if the exercise type of the given workout is a cardio type
     */
    public static boolean isCardioWorkout(WodDef wd) {
        return isCardioType(wd.getId());
    }

    /**
     * Given all the histories in the exercise
     * Return total number of reps, or null when there is no workout
     */
    public static Integer totalReps(WodDef wd) {
        // Null means no workout was given; an existing workout with no entries yields 0.
        Integer sum = null;
        if (wd != null) {
            sum = 0;
            for (HistoryDao history : wd.getEntries()) {
                // Null entries and entries without a quantity are skipped rather than counted as
                // zero, e.g. quantities 10, null, 15 give 25.
                if (history == null || history.getQuantity() == null) {
                    continue;
                }
                sum += history.getQuantity();
            }
        }

        return sum;
    }

    /**
     * Returns the display name of the workout's type.
     */
    public static String formatNotes(WodDef wd) {
        return WodUtilsKt.typeName(wd.getCategory());
    }

    /**
     * Custom definitions (ids from 1000000 up) belong to their users and are left out of the
     * shared list.
     */
    public static boolean isExcluded(WodDef wd) {
        // The bound is inclusive: id 1000000 is excluded, 999999 is not.
        return wd.getId() >= 1000000L;
    }
}
