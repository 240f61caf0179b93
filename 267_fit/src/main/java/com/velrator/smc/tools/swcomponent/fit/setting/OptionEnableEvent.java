/*
 * Event passed to IOptionEnableListener when a SettingOption's enabled flag changes.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public class OptionEnableEvent {

	public OptionEnableEvent(SettingOption option) {}
	
}
