/*
 * Adapts an RTOSConfiguration to the configuration option source interface, using its name both as
 * display text and as description. An attached Option reaches its configuration through this
 * source to mark it dirty.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

public class ConfigurationOptionSource implements IConfigurationOptionSource {
    private RTOSConfiguration configuration;

    public ConfigurationOptionSource(RTOSConfiguration configuration) {
        this.configuration = configuration;
    }
    
    @Override
	public String getDisplay() {
	    return this.configuration.getName();
    }
    
    @Override
    public String getDescription() {
	    return this.configuration.getName();
	}

    @Override
    public IConfiguration getConfiguration() {
       return this.configuration;
    }

    /**
     * Not part of the interface, so only callers holding this concrete type can reach the
     * allocatable.
     */
    public AbstractAllocatable getAllocatable() {
        return configuration.getAllocatable();
    }
}
