/*
 * Event passed to IItemEnableListener, carrying the item whose enabled flag changed.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class ItemEnableEvent {

    private IItem item;

    /** Constructor */
    public ItemEnableEvent(IItem item) {
        this.item = item;
    }

    /** Getter */
    public IItem getItem() {
        return item;
    }
}
