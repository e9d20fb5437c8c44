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
        if (w.getRowId() != null) {
            wd.setRowId(w.getRowId());
        }

        wd.setExerciseTypeId(w.getExerciseTypeId());
        wd.setTitle(w.getTitle());
        wd.setWodType(w.getWodType());
        wd.setTypeValue(w.getTypeValue());
        wd.setNotes(w.getNotes());
        wd.setScore(w.getScore());
        wd.setDescription(w.getDescription());
        wd.setSortOrder(w.getSortOrder());
        wd.setExtra(w.getExtra());

        if (StringUtils.isBlank(wd.getDescription())) {
            wd.setDescription(WodUtilsKt.buildExerciseSummary(wd));
        }

        wd.setHistories(CollectionUtils.mapList(w.getInvoices(), new CollectionUtils.Mapper<Invoice, HistoryDao>() {
            @Override
            public HistoryDao map(Invoice invoice) {
                HistoryDao h = new HistoryDao();
                h.setRowId(invoice.getRowId());
                h.setRounds(invoice.getRounds());
                h.setReps(invoice.getReps());
                h.setNotes(invoice.getNotes());
                h.setLabel(invoice.getLabel());
                h.setSetNumber(invoice.getSetNumber());
                return h;
            }
        }));
        return wd;
    }

    public static Wod toModel(WodDef wd) {
        Wod w = new Wod(0L, 0L, wd.getExerciseTypeId(),
                wd.getWodType(), wd.getRowId(), wd.getTypeValue(),
                wd.getNotes(), wd.getDescription(), wd.getSortOrder(),
                wd.getTitle(), 0);
        w.setWodDef(wd);
        w.setExtra(wd.getExtra());
        w.setScore(wd.getScore());

        w.setInvoices(CollectionUtils.mapList(wd.getHistories(), new CollectionUtils.Mapper<HistoryDao, Invoice>() {
            @Override
            public Invoice map(HistoryDao invoice) {
                Invoice h = new Invoice(0L, w.getId(), invoice.getRowId(),
                        invoice.getReps(), invoice.getRounds(),
                        invoice.getNotes(), invoice.getSetNumber(), invoice.getWeightValue());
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
        return isCardioType(wd.getExerciseTypeId());
    }

    /**
     * Given all the histories in the exercise
     * Return total number of reps, or null when there is no workout
     */
    public static Integer totalReps(WodDef wd) {
        Integer sum = null;
        if (wd != null) {
            sum = 0;
            for (HistoryDao history : wd.getHistories()) {
                if (history == null || history.getReps() == null) {
                    continue;
                }
                sum += history.getReps();
            }
        }

        return sum;
    }

    /**
     * Returns the display name of the workout's type.
     */
    public static String formatNotes(WodDef wd) {
        return WodUtilsKt.typeName(wd.getType());
    }
}
