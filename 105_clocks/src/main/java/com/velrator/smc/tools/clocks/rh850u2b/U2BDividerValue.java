/*
 * Maps divider item ids to the factor that a clock value is multiplied by. Lookup goes by the id
 * string, not by the constant name.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

public enum U2BDividerValue {
    NO_DIVISION("noDivision", 1.0),
    DIVISION_1_128("division1_128", 0.0078125),
    DIVISION_1_2("division1_2", 0.5),
    DIVISION_1_4("division1_4", 0.25),
    DIVISION_1_8("division1_8", 0.125),
    DIVISION_1_20("division1_20", 0.05),
    ITM_DIVISION_1_640("division1_640", 0.0015625),
    DIVISION_1_800("division1_800", 0.00125);

    private U2BDividerValue(String id,
            double value) {
        this.dividerItemId = id;
        this.dividerValue = value;
    }

    private String dividerItemId;

    private double dividerValue;

    public double getDividerValue() {
        return dividerValue;
    }

    /**
     * Example: "division1_4" matches DIVISION_1_4 and returns 0.25, so 400 becomes 100.
     * "DIVISION_1_4" matches nothing, and unknown, null or empty ids return 0.0.
     */
    public static double getDivisionValue(String divisionItemId) {
        if ((divisionItemId == null) || (divisionItemId.isEmpty())) {
            return 0d;
        }
        for (U2BDividerValue value : U2BDividerValue.values()) {
            if (value.toString().equals(divisionItemId)) {
                return value.getDividerValue();
            }
        }
        return 0d;
    }

    /**
     * Overridden to return the item id, and getDivisionValue compares against this value.
     */
    @Override
    public String toString() {
        return dividerItemId;
    }
}
