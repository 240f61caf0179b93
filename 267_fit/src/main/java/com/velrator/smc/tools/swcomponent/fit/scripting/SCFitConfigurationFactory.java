/*
 * Adapts a FitConfiguration to ISCConfiguration by wrapping it in a new SCFitConfiguration each
 * time; any other object gives null.
 */
package com.velrator.smc.tools.swcomponent.fit.scripting;

import com.velrator.smc.configuration.scripting.api.ISCConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;

import org.eclipse.core.runtime.IAdapterFactory;

public class SCFitConfigurationFactory implements IAdapterFactory {
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
        if (adaptableObject instanceof FitConfiguration) {
            FitConfiguration configuration = (FitConfiguration) adaptableObject;
            @SuppressWarnings("unchecked")
            T adapter = (T) new SCFitConfiguration(configuration);
            return adapter;
        }
        return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        return new Class<?>[] { ISCConfiguration.class };
    }
}
