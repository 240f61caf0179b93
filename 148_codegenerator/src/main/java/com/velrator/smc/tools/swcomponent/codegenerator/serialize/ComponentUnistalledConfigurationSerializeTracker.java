/*
 * Tracks a configuration memento whose component is not installed. The tracker records the
 * not-installed error at construction and can wrap the same memento in a
 * ComponentUnistalledConfiguration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class ComponentUnistalledConfigurationSerializeTracker extends
		AbstractConfigurationUnserializeTracker {

	public ComponentUnistalledConfigurationSerializeTracker(
			ISMCProject project, Memento configurationMemento) {
		super(configurationMemento);
		// Recorded in the constructor, so the tracker reports an error before any other call is
		// made.
		addError(Messages.ComponentUnistalledConfigurationSerializeTracker_NotInstall);
	}

	@Override
	public IConfiguration createConfiguration() {
		// Hands over the original memento, so the stored settings are kept.
		return new ComponentUnistalledConfiguration(getMemento());
	}

	@Override
	public String getStatus() {
		return Messages.ComponentUnistalledConfigurationSerializeTracker_NotInstall;
	}

}
