package com.velrator.smc.tools.system.rl78.model.service.listener;

/**
 * Base callback with an empty enableChanged; override it to react to ItemEvent.
 */
public class ItemEnableListener
{
    public void enableChanged(ItemEvent event)
    {

    }
}
