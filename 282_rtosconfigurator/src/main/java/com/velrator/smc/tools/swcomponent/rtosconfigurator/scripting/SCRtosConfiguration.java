/*
 * Scripting view of an RTOSConfiguration. Its name comes from the configuration itself, while id,
 * options and child configurations are delegated to one SCRtosAllocatable around the
 * configuration's allocatable. Creating a configuration here adds a child to that allocatable.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.scripting;

import com.velrator.smc.configuration.scripting.api.AbstractSCConfiguration;
import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

public class SCRtosConfiguration extends AbstractSCConfiguration {

    private final RTOSConfiguration fConfiguration;
    private final SCRtosAllocatable fAllocatable;

    public SCRtosConfiguration(RTOSConfiguration configuration) {
        super(configuration);

        fConfiguration = configuration;
        // Built once here, so every later call uses the allocatable obtained at construction.
        fAllocatable = new SCRtosAllocatable(fConfiguration.getAllocatable());
    }

    @Override
    public String getName() {
        return fConfiguration.getName();
    }

    public String getId() {
        return fAllocatable.getId();
    }

    @Override
    public ISCOption[] getOptions() {
        return fAllocatable.getOptions();
    }

    @Override
    public ISCOption getOption(String id) {
        return fAllocatable.getOption(id);
    }

    @Override
    public SCRtosAllocatable[] getConfigurations() {
        return fAllocatable.getConfigurations();
    }

    @Override
    public SCRtosAllocatable getConfiguration(String id) {
        return fAllocatable.getConfiguration(id);
    }

    public SCRtosAllocatable createConfiguration(String id, String settingId) {
        return fAllocatable.createConfiguration(id, settingId);
    }
}
