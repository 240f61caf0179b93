package com.velrator.smc.tools.system.rl78.model.service.listener;

/**
 * Base callback with an empty selectionChanged; override to react to OptionEvent.
 */
public class OptionSelectionListener
{
    public void selectionChanged(OptionEvent event)
    {

    }
}
