/*
 * Callback receiving an ItemEnableEvent when an item's enabled state changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IItemEnableListener {
    
    void enableChanged(ItemEnableEvent event);
}
