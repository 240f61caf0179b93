package com.velrator.smc.tools.clocks.output;

/**
 * 时钟数值变更监听
 *
 */
@FunctionalInterface
public interface IClockOutputValueListener {
    /**
     * Notify the {@link ClockOutputValueEvent ClockOutputValueEvent} value has been changed
     * 
     * @param event
     *            时钟数值变更事件
     */
    public void valueChanged(ClockOutputValueEvent event);
}
