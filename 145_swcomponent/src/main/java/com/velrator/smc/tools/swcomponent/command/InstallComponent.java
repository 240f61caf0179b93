/*
 * Registers one component with the IComponentService itself, not with any project entry. execute
 * puts addComponent in a ServiceWriter operation callback and starts it with run.
 */
package com.velrator.smc.tools.swcomponent.command;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class InstallComponent implements ICommand {
	private IComponent component;

	public InstallComponent(IComponent component) {
		this.component = component;
	}

	@Override
	public void execute() {
		final ServiceWriter<IComponentService> installComponent = new ServiceWriter<IComponentService>(
				IComponentService.class) {

			@Override
			protected void operation(IComponentService service) {
				service.addComponent(component);
			}
		};
		installComponent.run();
	}
}
