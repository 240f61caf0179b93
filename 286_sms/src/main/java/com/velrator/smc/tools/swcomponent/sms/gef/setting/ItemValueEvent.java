/*
 * Event passed to IItemValueListener; it holds the item as a plain IItem rather than an
 * IStatusItem.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class ItemValueEvent {

    private IItem item;

    /** Constructor */
    public ItemValueEvent(IItem item) {
        this.item = item;
    }

    /** Getter */
    public IItem getItem() {
        return item;
    }

}
