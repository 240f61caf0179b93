/*
 * Toggles the in-use flag of one configuration in a project's component service entry. The edit
 * goes inside the operation callback of a ServiceWriter typed to IComponentService, which execute
 * starts with run.
 */
package com.velrator.smc.tools.swcomponent.command;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class ChangeConfigurationInuse implements ICommand {
	private IConfiguration configuration;

	private ISMCProject project;

	public ChangeConfigurationInuse(ISMCProject project, IConfiguration configuration) {
		this.configuration = configuration;
		this.project = project;
	}

	@Override
	public void execute() {
		final ServiceWriter<IComponentService> changeConfigurationInuse = new ServiceWriter<IComponentService>(
				IComponentService.class) {

			@Override
			protected void operation(IComponentService service) {
				// The flag passed is the negation of getInuse() read when operation runs, so true
				// becomes false and false becomes true.
				service.getServiceEntry(project).inuseConfiguration(configuration, !configuration.getInuse());
			}
		};
		changeConfigurationInuse.run();
	}
}
