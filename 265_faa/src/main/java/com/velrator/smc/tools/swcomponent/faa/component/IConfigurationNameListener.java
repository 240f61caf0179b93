package com.velrator.smc.tools.swcomponent.faa.component;

/**
 * Listens for renames; the name is the value FAASource writes under "name".
 */
public interface IConfigurationNameListener {
	/**
	 * Called when configuration name changed
	 * @param event
	 */
	public void nameChanged(ConfigurationNameEvent event);
}
