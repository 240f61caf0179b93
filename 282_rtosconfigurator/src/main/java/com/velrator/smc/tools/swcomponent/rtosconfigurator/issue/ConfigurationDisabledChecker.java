/*
 * Decides whether a configuration is shown as disabled. A not-supported configuration always is.
 * An RTOSConfiguration is disabled when its allocator type is neither "object" nor
 * "objectconfiguration" and no MDF was found. Any other configuration never is.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationDisabledChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

public class ConfigurationDisabledChecker implements IConfigurationDisabledChecker {
	private IConfiguration configuration;

	public ConfigurationDisabledChecker(IConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public boolean isDisabled() {

		boolean disabled = false;
		if (configuration instanceof ComponentNotSupportedConfiguration) {
			disabled = true;

		} else if (configuration instanceof RTOSConfiguration) {
			RTOSConfiguration rtosConfig = (RTOSConfiguration) configuration;
			String type = rtosConfig.getAllocatable().getAllocator().getType();
			// Example: type "object" stays enabled even when isMdfFound is false.
			if (!type.equals("object") && !type.equals("objectconfiguration") && !rtosConfig.isMdfFound()) {
				disabled = true;
			}
		}
		return disabled;
	}
}
