/*
 * Event passed to name listeners after a rename; getConfiguraiton already returns the new name,
 * and getOldName holds the previous one.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

public class ConfigurationNameEvent {
	private FAAConfiguration configuraiton;
	private String oldName;

	public ConfigurationNameEvent(FAAConfiguration configuraiton, String oldName) {
		this.oldName = oldName;
		this.configuraiton = configuraiton;
	}

	public FAAConfiguration getConfiguraiton() {
		return configuraiton;
	}

	public String getOldName() {
		return oldName;
	}
}
