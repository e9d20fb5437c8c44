/*
 * Static helpers for one wod: editing its exercise list, deep-copying it, building display text,
 * and comparing edited state against stored state. Exercises (Invoice items) get sort orders in
 * steps of 100 when appended, and buildNameAndDetails sorts the list in place by that order before
 * describing it. copyWorkout duplicates the wod together with its movement, category, definition
 * and each exercise, and points the copied exercises back at the copy. hasChanges and differsFrom
 * compare two lists position by position and then field by field.
 */
package app.calc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.util.Pair;

import app.db.model.Exercise;
import app.db.model.Invoice;
import app.db.model.Movement;
import app.db.model.QuantityUnit;
import app.db.model.SortOrderComparator;
import app.db.model.Wod;
import app.db.model.WodCategory;
import app.db.model.WodResult2;
import app.util.CollectionUtils;
import app.util.ObjectUtils;
import app.util.StringUtils;

public class WorkoutHelper {
    /**
     * Fifteen minutes, that is 900 seconds.
     */
    public static final Integer MAX_REST_SECONDS = 15 * 60;

    /**
     * An empty list starts at 200; otherwise the new order is the last item's order plus 100, so a
     * last order of 300 gives 400. It reads the last element, not the largest order, so the list
     * is expected to already be in sort order.
     */
    public static Invoice addExercise(Wod wod, Invoice invoice) {
        List<Invoice> exercises = wod.getExercises();
        int newSortOrder = 200;
        if(exercises.size() > 0) {
            newSortOrder = exercises.get(exercises.size() - 1).getSortOrder() + 100;
        }
        invoice.setSortOrder(newSortOrder);
        exercises.add(invoice);
        return invoice;
    }

    /**
     * With keepIds false only the wod id is reset here, and copyLog receives the same flag for
     * each exercise. The movement is dereferenced without a check, so it must be non-null.
     */
    public static Wod copyWorkout(Wod wod, final boolean keepIds) {
        final Wod copy = wod.duplicate();
        if(!keepIds) {
            copy.setId(0L);
        }

        copy.setMovement(wod.getMovement().duplicate());
        if(wod.getMovement().getQuantityUnit() != null) {
            copy.getMovement().setQuantityUnit(wod.getMovement().getQuantityUnit().duplicate());
        }

        if(wod.getWodCategory() != null) {
            copy.setWodCategory(wod.getWodCategory().duplicate());
        }

        if(wod.getWodDef() != null) {
            copy.setWodDef(wod.getWodDef().duplicate());
            if (wod.getWodDef().getCategory() != null) {
                copy.getWodDef().setCategory(wod.getWodDef().getCategory().duplicate());
            }
        }

        copy.setExercises(CollectionUtils.mapList(wod.getExercises(), new CollectionUtils.Mapper<Invoice, Invoice>() {
            @Override
            public Invoice map(Invoice invoice) {
                Invoice copyInvoice = ExerciseSetFormatter.copyLog(invoice, keepIds);
                // Points each copied exercise at the new wod rather than the source one.
                copyInvoice.setWod(copy);
                return copyInvoice;
            }
        }));

        return copy;
    }


    public static Invoice createExercise(Wod wod, Exercise exercise) {
        // The new exercise has row id 0 and takes the wod id as it reads at this moment. It is
        // linked to the wod and exercise both by id and by object, and its quantity starts at the
        // exercise's default.
        Invoice invoice = new Invoice(0L, wod.getId(), exercise.getDbRowId(), 0, null, null, "", 0);
        invoice.setWod(wod);
        invoice.setExercise(exercise);
        invoice.setQuantity(exercise.getDefaultWodQuantityValue());

        return invoice;
    }

    public static void removeExercise(Wod wod, Invoice invoice) {
        List<Invoice> exercises = wod.getExercises();
        // Removes the first element equal to invoice, as List.remove(Object) does. The sort orders
        // of the remaining items are not renumbered.
        exercises.remove(invoice);
    }

    /**
     * The title is the quantity formatted for the movement's unit followed by describeExercise, or
     * describeExercise alone when the movement has no unit. The details are the description, then
     * a blank line, then the exercises joined by delimiter. With description "Warm up", two
     * exercises A and B and delimiter ", ", this gives "Warm up\n\nA, B". With neither a
     * description nor exercises, the placeholder is used.
     */
    public static Pair<String, String> buildNameAndDetails(Wod wod, final boolean showWeights, String delimiter) {

        QuantityUnit quantityUnit = wod.getMovement().getQuantityUnit();
        List<Invoice> exercises = wod.getExercises();

        String title;
        if(quantityUnit != null) {
            title = String.format("%s %s", ValueFormatter.formatValue(quantityUnit, wod.getQuantity()), describeExercise(wod));
        } else {
            title = String.format("%s", describeExercise(wod));
        }

        StringBuilder result = new StringBuilder();

        boolean showNewLine = false;

        if(!StringUtils.isBlank(wod.getDescription())) {
            result.append(wod.getDescription());
            showNewLine = true;
        }

        if(exercises.size() > 0) {
            // Sorts the wod's own list in place, so callers see the exercises reordered
            // afterwards.
            Collections.sort(exercises, SortOrderComparator.Companion.getInstance());
            List<String> exerciseNames = CollectionUtils.mapList(exercises, new CollectionUtils.Mapper<Invoice, String>() {
                @Override
                public String map(Invoice invoice) {
                    return ExerciseSetFormatter.describeSet(invoice, showWeights);
                }
            });

            if (showNewLine) {
                result.append("\n\n");
            }
            result.append(StringUtils.join(new ArrayList<>(exerciseNames), delimiter));
        } else if(!showNewLine) {
            result.append("<no exercises yet>");
        }

        return new Pair<String, String>(title, result.toString());
    }

    /**
     * Joins the title and the details with ": ", showing weights and separating exercises with
     * commas.
     */
    public static String describeWorkout(Wod wod) {
        Pair<String, String> nameAndDetails = buildNameAndDetails(wod, true, ", ");
        return nameAndDetails.first + ": " + nameAndDetails.second;
    }

    /**
     * Two lists differ when their sizes differ, with a null list counting as size 0, or when
     * either is null, so two null lists also count as changed. Otherwise items are compared by
     * index, which means a reordering counts as a change.
     */
    public static boolean hasChanges(List<Wod> items1, List<Wod> items2) {
        if(CollectionUtils.sizeOrZero(items1) != CollectionUtils.sizeOrZero(items2)) {
            return true;
        }

        if(items1 == null || items2 == null) {
            return true;
        }

        for(int i = 0; i < items1.size(); i++) {
            Wod item1 = items1.get(i);
            Wod item2 = items2.get(i);

            if(differsFrom(item1, item2)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Exercises are checked first, then name and description through equalsOrBlank, then the
     * movement id, then the remaining fields through ObjectUtils.notEquals. The first difference
     * found returns true.
     */
    public static boolean differsFrom(Wod state1, Wod state2) {
        if (ExerciseSetFormatter.hasChanges(state1.getExercises(), state2.getExercises())) {
            return true;
        }

        if(!StringUtils.equalsOrBlank(state1.getName(), state2.getName())) {
            return true;
        }

        if(!StringUtils.equalsOrBlank(state1.getDescription(), state2.getDescription())) {
            return true;
        }

        if(state1.getMovementId() != state2.getMovementId()) {
            return true;
        }

        if(ObjectUtils.notEquals(state1.getQuantity(), state2.getQuantity())) {
            return true;
        }

        if(ObjectUtils.notEquals(state1.getWodCategoryId(), state2.getWodCategoryId())) {
            return true;
        }

        if(ObjectUtils.notEquals(state1.getTimeCap(), state2.getTimeCap())) {
            return true;
        }

        if(ObjectUtils.notEquals(state1.getCategoryLabel(), state2.getCategoryLabel())) {
            return true;
        }

        return false;
    }

    public static boolean isOpenEnded(Wod newState) {
        // A null wod is never open-ended. A wod with no definition id, or with an id of 1000000 or
        // more, is open-ended.
        return newState != null && (newState.getWodDefId() == null || newState.getWodDefId() >= 1000000L);
    }

    public static String describeExercise(Wod item) {
        StringBuilder builder = new StringBuilder();

        Movement exercise = item.getMovement();
        WodCategory div = item.getWodCategory();
        String label = item.getCategoryLabel();

        // With no movement the result is an empty string, even if a category is set.
        if(exercise != null) {
            builder.append(exercise.getName());
            if(div != null) {
                // category 5 shows the wod's own label when one is set
                if(div.getRowId() == 5L) {
                    builder.append(String.format(": %s", (StringUtils.isBlank(label) ? div.getName() : label)));
                } else {
                    builder.append(String.format(": %s", div.getName()));
                }
            }
        }

        return builder.toString();
    }

    /**
     * Prefers the wod's own name, and a blank name falls back to buildSummaryLine. A null wod
     * gives null.
     */
    public static String getDisplayName(Wod item) {
        if(item == null) {
            return null;
        }

        String text = null;
        if(!StringUtils.isBlank(item.getName())) {
            text = item.getName();
        } else {
            text = buildSummaryLine(item);
        }

        return text;
    }

    public static String truncateLabel(String label) {
        // Collapses each run of tabs and line breaks into one space before ellipsize shortens the
        // label to 30; the label must be non-null.
        label = label.replaceAll("[\\t\\n\\r]+"," ");
        return StringUtils.ellipsize(label, 30);
    }

    /**
     * A non-blank description, flattened and shortened by truncateLabel, replaces the exercise
     * list as the details. The quantity is prefixed only when the movement has a unit and the wod
     * has a quantity, so 21 with movement "Run" gives "21 Run: ...".
     */
    public static String buildSummaryLine(Wod wod)
    {
        StringBuilder builder = new StringBuilder();

        Movement movemode = wod.getMovement();

        String label = StringUtils.isBlank(wod.getDescription()) ? null : truncateLabel(wod.getDescription());
        String details = ExerciseSetFormatter.describeExercises(wod.getExercises(), true);
        details = StringUtils.isBlank(label) ? details : label;

        if (movemode.getQuantityUnit() != null && wod.getQuantity() != null) {
            builder.append(String.format("%d %s: %s", wod.getQuantity(), movemode.getName(), details));
        } else {
            builder.append(String.format("%s: %s", movemode.getName(), details));
        }

        return builder.toString();
    }

    /**
     * Returns the first result in list order, or null when there are none; the results list itself
     * must be non-null.
     */
    public static WodResult2 getFirstSet(Wod item) {
        WodResult2 firstSetItem = null;
        if(item.getResults().size() > 0) {
            firstSetItem = item.getResults().get(0);
        }
        return firstSetItem;
    }

    /**
     * Gives null for a null wod. Otherwise it sums the non-null quantities, starting from 0, so 5,
     * null and 10 give 15.
     */
    public static Integer totalValue(Wod wod) {
        Integer totalValue = null;
        if(wod != null) {
            totalValue = 0;
            List<Invoice> invoices = wod.getExercises();
            for(Invoice invoice : invoices) {
                if(invoice != null && invoice.getQuantity() != null) {
                    totalValue += invoice.getQuantity();
                }
            }
        }

        return totalValue;
    }

    /**
     * Scalar fields come through copyFrom. Then the source's own movement, category and exercise
     * list are passed to dest's setters, rather than duplicates as in copyWorkout.
     */
    public static void copyState(Wod dest, Wod source) {
        dest.copyFrom(source, true);

        dest.setMovement(source.getMovement());

        dest.setWodCategory(source.getWodCategory());

        dest.setExercises(source.getExercises());
    }

    public static String formatFirstSetText(Wod item) {
        String text = null;
        // Gives null unless both the wod and its definition are present.
        if(item != null && item.getWodDef() != null) {
            text = ExerciseMapper.formatNotes(item.getWodDef());
        }

        return text;
    }
}
