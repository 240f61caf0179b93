/*
 * No-op callback taking a ConditionEvent; subclasses override it to react.
 */
package com.velrator.smc.rl78.clocks.model.listener;

public class ConditionIsValidListener {
    public void isValidChanged(ConditionEvent event) {
    }
}
