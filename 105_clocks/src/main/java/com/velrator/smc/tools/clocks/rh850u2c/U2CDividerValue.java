/*
 * Maps each divider item id to the factor it multiplies a clock by, stored as a fraction such as
 * 0.25 for division by four. getDivisionValue looks a factor up by the id that toString returns.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

/**
 * 除法器的枚举
 */
public enum U2CDividerValue {

    NO_DIVISION("noDivision", 1),
    DIVISION_1_2("division1_2", 0.5),
    DIVISION_1_4("division1_4", 0.25),
    DIVISION_1_8("division1_8", 0.125),
    DIVISION_1_10("division1_10", 0.1),
    DIVISION_1_20("division1_20", 0.05),
    DIVISION_1_128("division1_128", 0.0078125),
    DIVISION_1_640("division1_640", 0.0015625),
    DIVISION_1_800("division1_800", 0.00125),
    DIVISION_1_3060("division1_3060", 0.000326797385620915);

    private String dividerItemId;

    private double dividerValue;

    private U2CDividerValue(String dividerItemId, double dividerValue) {
        this.dividerItemId = dividerItemId;
        this.dividerValue = dividerValue;
    }

    public double getDividerValue() {
        return dividerValue;
    }

    /**
     * Returns 0 for a null, empty or unknown id instead of throwing; for example "division1_8"
     * gives 0.125.
     */
    public static double getDivisionValue(String divisionItemId) {
        if (divisionItemId == null || divisionItemId.isEmpty()) {
            return 0;
        }
        for (U2CDividerValue value : U2CDividerValue.values()) {
            // Matches on the id from toString, not the constant name, so "DIVISION_1_2" matches
            // nothing.
            if (value.toString().equals(divisionItemId)) {
                return value.getDividerValue();
            }
        }
        return 0;

    }

    @Override
    public String toString() {
        return dividerItemId;
    }
}
