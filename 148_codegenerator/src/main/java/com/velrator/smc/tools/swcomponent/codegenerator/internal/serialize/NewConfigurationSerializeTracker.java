/*
 * Uses the base class's tracker for the new-configuration path, differing only in the import
 * tracker its adapter hands out.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingGroupImportTrackerForNew;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;

public class NewConfigurationSerializeTracker extends
		ConfigurationSerializeTrackerBase {

	public NewConfigurationSerializeTracker(ISMCProject project,
			Memento configurationMemento, Allocatable allocatable) {
		super(project, configurationMemento, allocatable);
	}

	/**
	 * Returns SettingGroupImportTrackerForNew around the inherited allocatable tracker, and null
	 * for any other type.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == ISettingGroupImportTracker.class) {
			return (T) new SettingGroupImportTrackerForNew(
					getAllocatableTracker());
		}
		return null;
	}
}
