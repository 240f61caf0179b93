/*
 * Carries one ItemDao to the item listener callbacks, which read it back through getItem.
 */
package com.velrator.smc.tools.system.rl78.model.service.listener;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;

public class ItemEvent
{
    private ItemDao item;

    public ItemEvent(ItemDao item)
    {
        this.item = item;
    }

    public ItemDao getItem()
    {
        return item;
    }
}
