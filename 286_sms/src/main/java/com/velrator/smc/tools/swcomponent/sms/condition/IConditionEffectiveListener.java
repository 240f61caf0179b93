package com.velrator.smc.tools.swcomponent.sms.condition;

/**
 * Called only when a condition's effectiveness actually flips, not on every recomputation.
 */
public interface IConditionEffectiveListener {

    /**
     * Event: 条件有效性发生变化时执行
     * 
     * @param event 条件监听对象
     */
    void effectiveChanged(ConditionEffectiveEvent event);

}
