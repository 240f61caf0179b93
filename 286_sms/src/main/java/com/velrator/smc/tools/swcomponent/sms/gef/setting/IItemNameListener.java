/*
 * Callback receiving an ItemNameEvent after an item's English or Japanese name changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IItemNameListener {

    void nameChanged(ItemNameEvent event);
}
