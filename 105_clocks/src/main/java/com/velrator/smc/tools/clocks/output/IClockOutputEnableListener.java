package com.velrator.smc.tools.clocks.output;

/**
 * Notified only when the enable state actually changes, never during the callback's own change.
 */
@FunctionalInterface
public interface IClockOutputEnableListener {
    /**
     * Notify the {@link ClockOutputEnableEvent ClockOutputEnableEvent} enable has been changed
     * 
     * @param event
     */
    public void enableChanged(ClockOutputEnableEvent event);
}
