/*
 * Event object holding the one Options.Option.Item passed to its constructor; getItem returns that
 * same reference, or null if null was passed.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

import com.velrator.smc.tools.clocks.common.model.paser.Options;

public class ItemEnableEvent
{
    private Options.Option.Item item;

    public ItemEnableEvent(Options.Option.Item selected)
    {
        item = selected;
    }

    /**
     *
     * @return Item
     */
    public Options.Option.Item getItem()
    {
        return item;
    }

}
