/*
 * Pairs a MeasureType column and label with a sort direction, which isMatch checks.
 */
package app.db.model;

import app.calc.ExerciseResults;

public class ResultSortOption {
    private ExerciseResults.MeasureType column;
    private String label;

    public ResultSortOption(ExerciseResults.MeasureType column, String label, int sortDirection) {
        this.column = column;
        this.label = label;
        this.sortDirection = sortDirection;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Direction -1 on a time-based column gives true and 0 on it gives false; a column that is not
     * time-based flips both results.
     */
    public boolean isMatch() {
        return (sortDirection >= 0 && !column.isTimeBased()) ||
                (sortDirection < 0 && column.isTimeBased());
    }

    private int sortDirection;
}
