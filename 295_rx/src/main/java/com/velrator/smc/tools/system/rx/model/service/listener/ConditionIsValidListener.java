/*
 * Base class whose handler does nothing; a subclass overrides isValidChanged, which ConditionDao
 * calls on each real change of validity.
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

public class ConditionIsValidListener {
    public void isValidChanged(ConditionEvent event) {
    }
}
