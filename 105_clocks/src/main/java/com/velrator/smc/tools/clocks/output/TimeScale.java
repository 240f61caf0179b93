/*
 * Time units with the number of each unit in one second, so MS is 1000. toString gives the display
 * name, and US uses the micro sign. The NS count of 1,000,000,000 still fits in an int.
 */
package com.velrator.smc.tools.clocks.output;

public enum TimeScale {
    S("s", 1), MS("ms", 1000), US("\u00b5s", 1000 * 1000), NS("ns", 1000 * 1000
            * 1000);

    private String scaleName;
    private int scaleValue;

    TimeScale(String scaleName, int scaleValue) {
        this.scaleName = scaleName;
        this.scaleValue = scaleValue;
    }

    /**
     * @return the scaleValue
     */
    public int getScaleValue() {
        return scaleValue;
    }

    @Override
    public String toString() {
        return this.scaleName;
    }
}
