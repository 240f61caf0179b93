/*
 * Tracks the loading of a configuration memento that cannot be used because its component is not
 * supported. The tracker records the not-supported error when it is constructed. It can then wrap
 * the same memento in a ComponentNotSupportConfiguration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class ComponentNotSupportConfigurationSerializeTracker extends
		AbstractConfigurationUnserializeTracker {

	public ComponentNotSupportConfigurationSerializeTracker(ISMCProject project,
			Memento configurationMemento) {
		super(configurationMemento);
		// The error is recorded immediately, so the tracker counts as failed from the moment it
		// exists.
		super.addError(Messages.ComponentNotSupportConfigurationSerializeTracker_NotSupport);
	}

	@Override
	public IConfiguration createConfiguration() {
		// Keeps the original memento, so the stored data is carried along rather than lost.
		return new ComponentNotSupportConfiguration(getMemento());
	}

	@Override
	public String getStatus() {
		return Messages.ComponentNotSupportConfigurationSerializeTracker_NotSupport;
	}

}
