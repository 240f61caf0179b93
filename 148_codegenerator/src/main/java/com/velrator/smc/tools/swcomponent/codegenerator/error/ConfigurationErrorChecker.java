/*
 * Implements IConfigurationErrorChecker for a Configuration with no checks of its own: getErrors
 * returns a new empty list on each call, and the listener methods keep no listeners, so no
 * notifications are ever sent. getAllocatable is taken from the configuration, read at call time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.error;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.error.IConfigurationErrorChecker;
import com.velrator.smc.tools.swcomponent.error.IConfigurationErrorCheckerListener;
import com.velrator.smc.tools.swcomponent.error.IError;

import java.util.Collection;
import java.util.LinkedList;

@Deprecated
public class ConfigurationErrorChecker implements IConfigurationErrorChecker {

	private Configuration configuration;
	
	public ConfigurationErrorChecker(Configuration configuration) {
		this.configuration = configuration;
	}
		
	@Override
	public Collection<IError> getErrors() {
		Collection<IError> results = new LinkedList<IError>();
		
		return results;
	}

	@Override
	public Allocatable getAllocatable() {
		return configuration.getAllocatable();
	}

	@Override
	public void addChekcerListener(IConfigurationErrorCheckerListener listener) {
	}

	@Override
	public void removeCheckerListener(IConfigurationErrorCheckerListener listener) {
	}	
}
