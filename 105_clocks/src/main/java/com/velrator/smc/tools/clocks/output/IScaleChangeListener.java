package com.velrator.smc.tools.clocks.output;

/**
 * 单位变更监听
 *
 */
@FunctionalInterface
public interface IScaleChangeListener {
    /**
     * 范围变更事件
     * 
     * @param event
     */
    void scaleChanged(ScaleChangeEvent event);
}
