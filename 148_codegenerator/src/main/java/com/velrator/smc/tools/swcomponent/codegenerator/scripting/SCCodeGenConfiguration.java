/*
 * Presents a Configuration to scripting. The name comes from the configuration, while the id,
 * options and child configurations are delegated to one SCCodeGenAllocatable that the constructor
 * builds around the configuration's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scripting;

import com.velrator.smc.configuration.scripting.api.AbstractSCConfiguration;
import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public class SCCodeGenConfiguration extends AbstractSCConfiguration {

	private final Configuration fConfiguration;
	private final SCCodeGenAllocatable fAllocatable;

	public SCCodeGenConfiguration(IConfiguration configuration) {

		super(configuration);
		// The cast requires the concrete Configuration class; any other IConfiguration
		// implementation makes the constructor throw ClassCastException.
		fConfiguration = (Configuration) configuration;
		fAllocatable = new SCCodeGenAllocatable(fConfiguration.getAllocatable());
	}

	@Override
	public String getName() {
		return fConfiguration.getName();
	}

	@Override
	public String getId() {
		// The id is the allocatable's id, not the configuration name.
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
	public SCCodeGenAllocatable[] getConfigurations() {
		return fAllocatable.getConfigurations();
	}

	@Override
	public SCCodeGenAllocatable getConfiguration(String id) {
		return fAllocatable.getConfiguration(id);
	}
}
