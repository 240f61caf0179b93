/*
 * Callback receiving an ItemValueEvent, which carries the item whose value changed.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IItemValueListener {
    
    void valueChanged(ItemValueEvent event);
}
