/*
 * Event passed to IItemNameListener; it carries the item whose name changed.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class ItemNameEvent {

    private IItem item;

    /** Constructor */
    public ItemNameEvent(IItem item) {
        this.item = item;
    }

    /** Getter */
    public IItem getItem() {
        return item;
    }
}
