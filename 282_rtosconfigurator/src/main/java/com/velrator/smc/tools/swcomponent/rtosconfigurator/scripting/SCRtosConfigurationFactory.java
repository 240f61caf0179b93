/*
 * Eclipse adapter factory that turns an RTOSConfiguration into a new SCRtosConfiguration and
 * advertises ISCConfiguration as its adapter type.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.scripting;

import com.velrator.smc.configuration.scripting.api.ISCConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

import org.eclipse.core.runtime.IAdapterFactory;

public class SCRtosConfigurationFactory implements IAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
        // The requested adapter type is not checked. Any other adaptable object yields null, and
        // each call builds a fresh wrapper.
        if (adaptableObject instanceof RTOSConfiguration configuration)
            return (T) new SCRtosConfiguration(configuration);
        return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        return new Class[] { ISCConfiguration.class };
    }
}
