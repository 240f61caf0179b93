package com.velrator.smc.tools.system.rl78.model.service.listener;

/**
 * Base callback with an empty valueChanged; override to react to ItemEvent.
 */
public class ItemValueListener
{
    public void valueChanged(ItemEvent event)
    {

    }
}
