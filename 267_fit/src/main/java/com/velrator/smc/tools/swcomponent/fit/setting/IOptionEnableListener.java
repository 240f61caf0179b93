/*
 * Receives OptionEnableEvent after a SettingOption's enabled flag actually changes.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public interface IOptionEnableListener {

	public void enableChanged(OptionEnableEvent event);
	
}
