/*
 * Removes a configuration from its project's service entry inside a ServiceWriter operation
 * started by run. No project is passed in, so the entry is found through the configuration's own
 * getProject. That value must name the project whose entry holds the configuration.
 */
package com.velrator.smc.tools.swcomponent.command;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class RemoveConfiguration implements ICommand {
	private IConfiguration configuration;

	public RemoveConfiguration(IConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public void execute() {
		final ServiceWriter<IComponentService> removeConfiguration = new ServiceWriter<IComponentService>(
				IComponentService.class) {

			@Override
			protected void operation(IComponentService service) {
				service.getServiceEntry(configuration.getProject()).removeConfiguration(configuration);
			}
		};
		removeConfiguration.run();
	}
}
