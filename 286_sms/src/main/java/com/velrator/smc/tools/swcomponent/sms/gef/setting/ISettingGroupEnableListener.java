/*
 * Callback receiving a SettingGroupEvent when a setting group's enabled state changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface ISettingGroupEnableListener {

    void enableChanged(SettingGroupEvent event);
}
