/*
 * Does the same tree-building as the new-group tracker, but for an existing setting group. Each
 * child allocatable tracker is wrapped as another SettingGroupImportTrackerForUpdate, and each
 * option tracker as a SettingImportTrackerForUpdate with this group as parent. Putting a For-New
 * wrapper here instead would make that subtree show "-" as its current values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.export;

import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implementation of an import tracker for an existing setting group.
 *
 */
public class SettingGroupImportTrackerForUpdate extends SettingGroupImportTrackerBase {

	public SettingGroupImportTrackerForUpdate(IAllocatableSerializeTracker allocatableTracker) {
		super(allocatableTracker);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingGroupImportTrackerBase#getChildren()
	 */
	@Override
	public Collection<ISettingGroupImportTracker> getChildren() {
		Collection<ISettingGroupImportTracker> groupTrackers = new LinkedList<ISettingGroupImportTracker>();
		// Recursion is lazy: grandchildren are only wrapped when getChildren is called on the
		// child, and new wrappers are built per call.
		for (IAllocatableSerializeTracker childAllocatableTracker : getAllocatableTracker().getChildren()) {
			groupTrackers.add(new SettingGroupImportTrackerForUpdate(childAllocatableTracker));
		}
		return groupTrackers;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingGroupImportTrackerBase#getSettingTrackers()
	 */
	@Override
	public Collection<ISettingImportTracker> getSettingTrackers() {
		Collection<ISettingImportTracker> settingTrackers = new LinkedList<ISettingImportTracker>();
		for (IOptionSerializeTracker optionTracker : getAllocatableTracker().getOptionTrackers()) {
			// Passing this gives the setting a parent, while the group itself still reports null
			// from the base getParent.
			settingTrackers.add(new SettingImportTrackerForUpdate(optionTracker, this));
		}
		return settingTrackers;
	}

}
