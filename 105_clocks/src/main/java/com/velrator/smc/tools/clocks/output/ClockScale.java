/*
 * Frequency units with their factor to Hz and a display name; a value times the factor gives Hz,
 * so 3 KHz is 3000 Hz.
 */
package com.velrator.smc.tools.clocks.output;

public enum ClockScale {
    MHz("MHz", 1000 * 1000), KHz("KHz", 1000), Hz("Hz", 1);

    private String scaleName;
    private int scaleValue;

    ClockScale(String scaleName, int scaleValue) {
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
