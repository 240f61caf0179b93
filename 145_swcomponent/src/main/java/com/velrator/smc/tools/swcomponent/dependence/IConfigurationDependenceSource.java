package com.velrator.smc.tools.swcomponent.dependence;

import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

/**
 * <P>
 * DESCRIPTION : The configuration's dependence source.
 * </P>
 */
public interface IConfigurationDependenceSource extends IDependenceSource{
	/**
	 * Gives listeners the configuration that owns this dependence source.
	 */
	IConfiguration getConfiguration();
}
