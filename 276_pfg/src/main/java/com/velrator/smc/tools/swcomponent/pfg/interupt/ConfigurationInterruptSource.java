/*
 * Adapts one PFGConfiguration to the interrupt-source interface. Display text and description both
 * come from the configuration's name, and the in-use flag comes from the configuration itself.
 * getBindings copies the interrupt bindings held by the configuration's model. The listener
 * methods keep nothing, so no name or in-use change is ever reported through this object.
 */
package com.velrator.smc.tools.swcomponent.pfg.interupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IInterruptSourceInuseListener;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationInterruptSource implements
		IConfigurationInterruptSource {

	private PFGConfiguration configuration;

	public ConfigurationInterruptSource(PFGConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public String getDisplay() {
		return configuration.getName();
	}

	@Override
	public String getDescription() {
		return configuration.getName();
	}

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public void addNameListener(IInterruptSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IInterruptSourceNameListener listener) {
	}

	@Override
	public void addInuseListener(IInterruptSourceInuseListener listener) {
	}

	@Override
	public void removeInuseListener(IInterruptSourceInuseListener listener) {
	}

	@Override
	public Collection<IInterruptBinding> getBindings() {
		// A new LinkedList is built on each call, so callers can add to or remove from the result
		// without changing the model's own binding collection.
		Collection<IInterruptBinding> results = new LinkedList<IInterruptBinding>();
		results.addAll(configuration.getModel().getInterruptBindings());
		return results;
	}

}
