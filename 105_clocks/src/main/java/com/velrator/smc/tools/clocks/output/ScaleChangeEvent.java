/*
 * Event carrying the clock unit that was set, passed to scale change listeners.
 */
package com.velrator.smc.tools.clocks.output;

/**
 * 范围变更事件
 *
 */
public class ScaleChangeEvent {
    /**
     * 时钟单位
     */
    private ClockScale scale;

    public ScaleChangeEvent(ClockScale scale) {
        this.scale = scale;
    }

    /**
     * @return the scale
     */
    public ClockScale getScale() {
        return scale;
    }
}
