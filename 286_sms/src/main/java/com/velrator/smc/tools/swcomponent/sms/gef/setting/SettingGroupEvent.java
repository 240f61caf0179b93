/*
 * Event handed to enable listeners, holding only the group that changed.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class SettingGroupEvent {

	private ISettingGroup settingGroup;

	public SettingGroupEvent(ISettingGroup settingGroup) {
		this.settingGroup = settingGroup;
	}

	public ISettingGroup getSettingGroup() {
		return settingGroup;
	}
}
