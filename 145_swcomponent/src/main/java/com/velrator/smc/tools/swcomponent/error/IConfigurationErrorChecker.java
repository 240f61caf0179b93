package com.velrator.smc.tools.swcomponent.error;

import java.util.Collection;

/**
 * DESCRIPTION : A checker to store all errors in the configuration.
 * Each error will have an unique key, when an error is setted or resetted,notify the event type and the key.
 */
@Deprecated
public interface IConfigurationErrorChecker {
	
	Collection<IError> getErrors();
	
	org.eclipse.core.runtime.IAdaptable getAllocatable();
	
	/**
	 * Registered listeners are notified through errorChanged each time an error is set or reset.
	 */
	void addChekcerListener(IConfigurationErrorCheckerListener listener);
	
	void removeCheckerListener(IConfigurationErrorCheckerListener listener);
	
}
