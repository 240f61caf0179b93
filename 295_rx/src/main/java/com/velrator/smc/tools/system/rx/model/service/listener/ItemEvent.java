/*
 * Event naming the ItemDao it concerns, taken by the handlers of ItemEnableListener and
 * ItemValueListener.
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

import com.velrator.smc.tools.system.rx.model.service.ItemDao;

public class ItemEvent {
    private ItemDao item;

    public ItemEvent(ItemDao item) {
        this.item = item;
    }

    public ItemDao getItem() {
        return item;
    }
}
