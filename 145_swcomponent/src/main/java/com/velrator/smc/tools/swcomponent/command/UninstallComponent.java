/*
 * Removes one component from the IComponentService itself, not from a project entry, through a
 * ServiceWriter operation started by run.
 */
package com.velrator.smc.tools.swcomponent.command;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class UninstallComponent implements ICommand {
	private IComponent component;

	public UninstallComponent(IComponent component) {
		this.component = component;
	}

	@Override
	public void execute() {
		final ServiceWriter<IComponentService> removeConfiguration = new ServiceWriter<IComponentService>(
				IComponentService.class) {

			@Override
			protected void operation(IComponentService service) {
				// The component given at construction goes straight to the service's
				// removeComponent.
				service.removeComponent(component);
			}
		};
		removeConfiguration.run();
	}
}
