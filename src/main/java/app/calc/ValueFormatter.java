package app.calc;

import app.db.model.QuantityUnit;

public class ValueFormatter {
    /**
     * Given a counter value and unit - format for display.
     */
    public static String formatValue(QuantityUnit unit, Integer value) {
        String unitStr = (unit.getRowId() == 6) ? " min" : "";
        return value == null ? "" : String.format("%d%s", value, unitStr);
    }
}
