/*
 * Adds one configuration to a project's entry in the component service. The project and
 * configuration are fixed at construction. execute places the lookup of the project's entry and
 * the add call inside the operation callback of a ServiceWriter typed to IComponentService, then
 * calls run.
 */
package com.velrator.smc.tools.swcomponent.command;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class AddConfiguration implements ICommand {
	private IConfiguration configuration;

	private ISMCProject project;

	public AddConfiguration(ISMCProject project, IConfiguration configuration) {
		this.configuration = configuration;
		this.project = project;
	}

	@Override
	public void execute() {
		final ServiceWriter<IComponentService> addConfiguration = new ServiceWriter<IComponentService>(
				IComponentService.class) {

			@Override
			protected void operation(IComponentService service) {
				service.getServiceEntry(project).addConfiguration(configuration);
			}
		};
		addConfiguration.run();
	}
}
