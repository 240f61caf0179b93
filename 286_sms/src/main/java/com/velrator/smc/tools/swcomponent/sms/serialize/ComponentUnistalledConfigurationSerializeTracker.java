/*
 * Tracker for a saved configuration memento whose component is not installed. It supplies a fixed
 * status text and turns the memento into a ComponentUninstalledConfiguration.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.smc.tools.swcomponent.sms.Messages;

public class ComponentUnistalledConfigurationSerializeTracker extends
		AbstractConfigurationUnserializeTracker {

	public ComponentUnistalledConfigurationSerializeTracker(
			Memento configurationMemento) {
		super(configurationMemento);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker#getStatus()
	 */
	@Override
	public String getStatus() {
		// Constant message, independent of the memento contents.
		return Messages.ComponentUnistalledConfigurationSerializeTracker_ComponentNotInstall;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker#createConfiguration()
	 */
	@Override
	public IConfiguration createConfiguration() {
		// Each call creates a new configuration around the tracked memento, so repeated calls
		// yield distinct objects.
		return new ComponentUninstalledConfiguration(getMemento());
	}

}
