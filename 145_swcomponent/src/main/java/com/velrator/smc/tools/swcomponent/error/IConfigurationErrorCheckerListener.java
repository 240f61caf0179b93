package com.velrator.smc.tools.swcomponent.error;

/**
 * DESCRIPTION : A listener used to listen the error changed event.
 */
@Deprecated
public interface IConfigurationErrorCheckerListener {
	/**
	 * Read getType to tell a set error from a reset one.
	 */
	void errorChanged(ConfigurationErrorCheckerEvent event);
}
