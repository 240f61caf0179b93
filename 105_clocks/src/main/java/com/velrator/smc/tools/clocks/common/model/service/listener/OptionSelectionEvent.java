/*
 * Event object holding the one OptionItem passed to its constructor; getOption returns that same
 * reference, or null if null was passed.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;

public class OptionSelectionEvent
{
    private OptionItem option;

    public OptionSelectionEvent(OptionItem optionItem)
    {
        option = optionItem;
    }

    /**
     *
     * @return OptionItem
     */
    public OptionItem getOption()
    {
        return option;
    }

}
