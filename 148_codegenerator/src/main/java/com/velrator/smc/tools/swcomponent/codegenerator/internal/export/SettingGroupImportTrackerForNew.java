/*
 * Builds the import tracker tree for a setting group that is being newly created, mirroring the
 * wrapped allocatable tracker's hierarchy. Child groups are wrapped again as
 * SettingGroupImportTrackerForNew. Each option tracker becomes a SettingImportTrackerForNew whose
 * parent is this group, so the whole subtree shows new-component values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.export;

import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implementation of an import tracker for an new setting group.
 *
 */
public class SettingGroupImportTrackerForNew extends SettingGroupImportTrackerBase {

	public SettingGroupImportTrackerForNew(IAllocatableSerializeTracker allocatableTracker) {
		super(allocatableTracker);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingGroupImportTrackerBase#getChildren()
	 */
	@Override
	public Collection<ISettingGroupImportTracker> getChildren() {
		Collection<ISettingGroupImportTracker> groupTrackers = new LinkedList<ISettingGroupImportTracker>();
		// Fresh wrappers are created on every call, so trackers from separate calls are distinct
		// objects; any state they carry lives in the wrapped serialize trackers.
		for (IAllocatableSerializeTracker childAllocatableTracker : getAllocatableTracker().getChildren()) {
			groupTrackers.add(new SettingGroupImportTrackerForNew(childAllocatableTracker));
		}
		return groupTrackers;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingGroupImportTrackerBase#getSettingTrackers()
	 */
	@Override
	public Collection<ISettingImportTracker> getSettingTrackers() {
		Collection<ISettingImportTracker> settingTrackers = new LinkedList<ISettingImportTracker>();
		// The LinkedList keeps insertion order, so settings appear in the order the wrapped
		// tracker yields its option trackers.
		for (IOptionSerializeTracker optionTracker : getAllocatableTracker().getOptionTrackers()) {
			settingTrackers.add(new SettingImportTrackerForNew(optionTracker, this));
		}
		return settingTrackers;
	}

}
