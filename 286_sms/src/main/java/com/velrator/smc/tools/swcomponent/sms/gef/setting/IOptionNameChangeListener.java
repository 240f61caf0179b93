/*
 * Callback receiving an OptionEvent when an option's name changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IOptionNameChangeListener {

    void nameChanged(OptionEvent event);
}
