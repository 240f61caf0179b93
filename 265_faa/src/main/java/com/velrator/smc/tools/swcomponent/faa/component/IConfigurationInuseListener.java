package com.velrator.smc.tools.swcomponent.faa.component;

/**
 * Listens for changes to a configuration's in-use flag, which FAASource writes as "inuse".
 */
public interface IConfigurationInuseListener {

	/**
	 * Called when configuration is inuse changed
	 * @param evnet
	 */
	public void inuseChanged(ConfigurationInuseEvent evnet);
}
