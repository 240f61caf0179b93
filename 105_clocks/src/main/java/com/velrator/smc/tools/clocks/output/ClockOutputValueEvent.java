/*
 * Event passed to value listeners, carrying the clock output whose value changed.
 */
package com.velrator.smc.tools.clocks.output;

public class ClockOutputValueEvent {
    /**
     * @see {@link IClockOutput}
     */
    private IClockOutput clockOutput;

    public ClockOutputValueEvent(IClockOutput clockOutput) {
        this.clockOutput = clockOutput;
    }

    public IClockOutput getClockOutput() {
        return clockOutput;
    }
}
