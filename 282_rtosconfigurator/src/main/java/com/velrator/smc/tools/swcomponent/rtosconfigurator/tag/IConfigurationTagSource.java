/*
 * Contract for reaching an RTOS configuration and a tag collection derived from it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

public interface IConfigurationTagSource
{
	public RTOSConfiguration getConfiguration();
	public ITagCollection getTagCollection();
	
}
