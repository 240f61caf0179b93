/*
 * Adapts an IAllocatableSerializeTracker to the ISettingGroupImportTracker view used during
 * import, taking id and name straight from the wrapped tracker. As a base it reports no parent, no
 * child groups and no settings. The For-New and For-Update subclasses override the two collections
 * to expose the wrapped tracker's tree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.export;

import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Base implementation of an import tracker for setting group.
 *
 */
public class SettingGroupImportTrackerBase implements ISettingGroupImportTracker 
{

	/**
	 * Source of id, name and, for subclasses, the children and option trackers; set once in the
	 * constructor.
	 */
	private IAllocatableSerializeTracker allocatableTracker;

	public SettingGroupImportTrackerBase(IAllocatableSerializeTracker allocatableTracker) {
		this.allocatableTracker = allocatableTracker;
	}
	
	/**
	 * @return The alloctable Tracker
	 */
	public IAllocatableSerializeTracker getAllocatableTracker() {
		return allocatableTracker;
	}

	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker#getId()
	 */
	@Override
	public String getId() {
		return allocatableTracker.getAllocatableId();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker#getName()
	 */
	@Override
	public String getName() {
		return allocatableTracker.getAllocatableName();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker#getParent()
	 */
	@Override
	public ISettingGroupImportTracker getParent() {
		// Neither subclass overrides this, so the child groups they create also report null here.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker#getChildren()
	 */
	@Override
	public Collection<ISettingGroupImportTracker> getChildren() {
		// A new empty list on every call, so a caller that adds to it changes nothing in the
		// tracker.
		return new LinkedList<ISettingGroupImportTracker>();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker#getSettingTrackers()
	 */
	@Override
	public Collection<ISettingImportTracker> getSettingTrackers() {
		return new LinkedList<ISettingImportTracker>();
	}
}
