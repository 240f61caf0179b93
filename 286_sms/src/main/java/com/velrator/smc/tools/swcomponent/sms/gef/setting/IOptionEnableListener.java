/*
 * Callback receiving an OptionEnableEvent when an option's enabled state changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IOptionEnableListener {

    void enableChanged(OptionEnableEvent event);
}
