/*
 * Callback that receives an ItemInputEvent carrying the dynamic item concerned.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IItemInputListener {
    
    void inputChanged(ItemInputEvent event);
}
