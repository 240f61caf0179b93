/*
 * Event object holding the one DynamicItem passed to its constructor; getItem returns that same
 * reference, or null if null was passed.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;

public class ItemActualValueEvent
{
    private DynamicItem item;

    public ItemActualValueEvent(DynamicItem dynamicItem)
    {
        item = dynamicItem;
    }

    /**
     *
     * @return DynamicItem
     */
    public DynamicItem getItem()
    {
        return item;
    }

}
