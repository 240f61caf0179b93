/*
 * Event passed to effectiveness listeners. It holds the condition whose effective flag just
 * changed, and notifyEffectiveChanged creates it with that node itself.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

public class ConditionEffectiveEvent {

    private IBaseCondition condition;

    /**
     * constructor
     * 
     * @param condition 基类条件
     */
    public ConditionEffectiveEvent(IBaseCondition condition) {
        this.condition = condition;
    }

    /**
     * getter
     * 
     * @return 基类条件
     */
    public IBaseCondition getCondition() {
        return condition;
    }
}
