/*
 * Event carrying the IDynamicItem concerned, delivered to IItemInputListener callbacks.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class ItemInputEvent {

    private IDynamicItem item;

    /** Constructor */
    public ItemInputEvent(IDynamicItem item) {
        this.item = item;
    }

    /** Getter */
    public IDynamicItem getItem() {
        return item;
    }
}
