/*
 * Eclipse adapter factory that wraps a Configuration in an SCCodeGenConfiguration for the
 * ISCConfiguration type; adapterType is not checked, and any other object yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scripting;

import com.velrator.smc.configuration.scripting.api.ISCConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

import org.eclipse.core.runtime.IAdapterFactory;

public class SCCodeGenConfigurationFactory implements IAdapterFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {

		if (adaptableObject instanceof Configuration) {
			Configuration configuration = (Configuration) adaptableObject;
			// A new wrapper is created on each call, so callers never share an instance.
			return (T) new SCCodeGenConfiguration(configuration);
		}
		return null;
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class[] { ISCConfiguration.class };
	}

}
