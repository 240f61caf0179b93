/*
 * Restores a configuration whose component is not installed. getStatus returns the fixed
 * not-installed message regardless of the memento's contents. createConfiguration wraps the
 * tracker's memento in a ComponentUninstalledConfiguration instead of reading its settings.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class ComponentUnistalledConfigurationSerializeTracker extends
		AbstractConfigurationUnserializeTracker {

	// //////////////////////////////////////////
	// Constructors
	public ComponentUnistalledConfigurationSerializeTracker(
			Memento configurationMemento) {
		super(configurationMemento);
	}

	// //////////////////////////////////////////
	// IConfigurationUnserializeTracker
	@Override
	public String getStatus() {
		return Messages.ComponentUnistalledConfigurationSerializeTracker_ComponentNotInstall;
	}

	@Override
	public IConfiguration createConfiguration() {
		return new ComponentUninstalledConfiguration(this.getMemento());
	}

}
