package com.velrator.smc.tools.system.rl78.model.service.listener;

/**
 * Base callback whose isValidChanged does nothing, so overriding it is optional.
 */
public class ConditionIsValidListener
{
    public void isValidChanged(ConditionEvent event)
    {

    }
}
