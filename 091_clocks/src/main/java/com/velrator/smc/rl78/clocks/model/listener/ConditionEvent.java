/*
 * Carries one Condition to ConditionIsValidListener callbacks; it is set only by the constructor
 * and has no setter.
 */
package com.velrator.smc.rl78.clocks.model.listener;

import com.velrator.smc.rl78.clocks.model.Condition;

public class ConditionEvent {
    private Condition condition;

    public ConditionEvent(Condition condition) {
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }
}
