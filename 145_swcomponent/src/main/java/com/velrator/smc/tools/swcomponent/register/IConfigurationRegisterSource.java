/*
 * Register source that can also return the configuration it belongs to.
 */
package com.velrator.smc.tools.swcomponent.register;

import com.velrator.smc.service.register.IRegisterSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public interface IConfigurationRegisterSource extends IRegisterSource {
	
	IConfiguration getConfiguration();
}
