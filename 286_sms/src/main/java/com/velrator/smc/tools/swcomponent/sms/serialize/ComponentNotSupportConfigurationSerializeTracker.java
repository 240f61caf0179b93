/*
 * Handles a saved configuration memento whose component is not supported. It rebuilds a
 * ComponentNotSupportConfiguration from the memento and reports a fixed status message.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.smc.tools.swcomponent.sms.Messages;

public class ComponentNotSupportConfigurationSerializeTracker extends
		AbstractConfigurationUnserializeTracker {

	public ComponentNotSupportConfigurationSerializeTracker(
			Memento configurationMemento) {
		super(configurationMemento);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker#createConfiguration()
	 */
	@Override
	public IConfiguration createConfiguration() {
		// Each call wraps the tracked memento in a new configuration object.
		return new ComponentNotSupportConfiguration(getMemento());
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker#getStatus()
	 */
	@Override
	public String getStatus() {
		// Fixed text that does not depend on the memento contents.
		return Messages.ComponentNotSupportConfigurationSerializeTracker_ComponentNotSupport;
	}

}
