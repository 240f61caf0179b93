/*
 * Callback receiving an OptionEvent when an option's set of items changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IItemsChangeListener {

    void itemsChanged(OptionEvent event);
}
