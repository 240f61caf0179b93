package com.velrator.smc.tools.system.rl78.model.service.listener;

/**
 * Empty inputChanged callback; the OCD decoration bindings override it to revalidate.
 */
public class ItemInputListener
{
    public void inputChanged(ItemEvent event)
    {

    }
}
