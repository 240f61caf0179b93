/*
 * Wraps an RTOS configuration and exposes its allocatable, both directly and as a tag collection.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

public class ConfigurationTagSource implements IConfigurationTagSource
{
	private RTOSConfiguration configuration;
	public ConfigurationTagSource(RTOSConfiguration configuration)
	{
		this.configuration = configuration;
	}
	public RTOSConfiguration getConfiguration() 
	{
		return this.configuration;
	}

	public ITagCollection getTagCollection() 
	{
		// Each call builds a new TagCollection, so two results are never the same object and no
		// state is cached here.
		return new TagCollection(configuration.getAllocatable());
	}
	public AbstractAllocatable getAllocatalbe(){
		return this.configuration.getAllocatable();
	}
}
