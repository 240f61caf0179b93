/*
 * Event passed to enable listeners, carrying the clock output whose enable flag changed.
 */
package com.velrator.smc.tools.clocks.output;

public class ClockOutputEnableEvent {
    /**
     * @see {@link IClockOutput}
     */
    private IClockOutput clockOutput;

    public ClockOutputEnableEvent(IClockOutput clockOutput) {
        this.clockOutput = clockOutput;
    }

    /**
     * 获得源数据
     * 
     * @return
     */
    public IClockOutput getClockOutput() {
        return clockOutput;
    }

}
