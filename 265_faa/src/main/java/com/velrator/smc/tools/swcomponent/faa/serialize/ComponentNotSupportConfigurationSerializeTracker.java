/*
 * Tracks a stored configuration memento whose component is not supported: it rebuilds the memento
 * as a ComponentNotSupportConfiguration and reports a fixed status message.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class ComponentNotSupportConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker {

	public ComponentNotSupportConfigurationSerializeTracker(
			Memento configurationMemento) {
		super(configurationMemento);
	}

	@Override
	public IConfiguration createConfiguration() {
		// Each call builds a new configuration around the memento held by the base class.
		return new ComponentNotSupportConfiguration(getMemento());
	}

	@Override
	public String getStatus() {
		return Messages.ComponentNotSupportConfigurationSerializeTracker_ComponentNotSupport;
	}

}
