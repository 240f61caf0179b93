/*
 * Builds a tree of import trackers that pairs each allocatable of the current configuration with
 * the allocatable of the same id from imported data, so the two sides can be compared. getChildren
 * goes one level down: it first wraps every current child, then attaches each import child to the
 * tracker whose current id matches, or adds an import-only tracker. getSettingTrackers pairs the
 * options adapted from both allocatables by option id in the same way. Both lists are built on the
 * first call and cached in fields, so later calls return the same collections.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A tracker for an setting group deserialized from an import memento with allocatable
 */
public class SettingGroupImportTrackerForAllocatable implements
	ISettingGroupImportTracker {

    /**
     * Either side may be null, so a group found only in the current data or only in the imported
     * data leaves the other side empty.
     */
    private AbstractAllocatable importAllocatable;
    private AbstractAllocatable currentAllocatable;
    /**
     * Filled lazily by getChildren and package-visible, unlike the setting list below.
     */
    Collection<ISettingGroupImportTracker> groupTrackers = new LinkedList<>();
    private Collection<ISettingImportTracker> settingTrackers = new LinkedList<>();
    /**
     * Takes the current allocatable first and the import allocatable second.
     */
    public SettingGroupImportTrackerForAllocatable(AbstractAllocatable currentAllocatable, AbstractAllocatable importallocatable) {
	this.importAllocatable = importallocatable;
	this.currentAllocatable = currentAllocatable;
    }
    
    public AbstractAllocatable getImportAllocatable() {
    	return this.importAllocatable;
        }
    
    public AbstractAllocatable getCurrentAllocatable() {
    	return this.currentAllocatable;
    }
    
    public void setImportAllocatable(AbstractAllocatable allocatable) {
    	this.importAllocatable = allocatable;
    }
    
    public void setCurrentAllocatable(AbstractAllocatable allocatable) {
    	this.currentAllocatable = allocatable;
    }

    public Collection<ISettingGroupImportTracker> getChildren() {
	// Returns the cached list; an allocatable with no children on either side leaves it empty, so
	// the walk reruns on every call.
	if(!groupTrackers.isEmpty()) {
    		return groupTrackers;
	}

	if(this.currentAllocatable != null) {
	    // Current children are added first so that the import pass below can find them by id.
	    for(AbstractAllocatable childCurrentAllocatable : currentAllocatable.getChildren()) {
			groupTrackers.add(new SettingGroupImportTrackerForAllocatable(childCurrentAllocatable, null));
	    }
	}
	
	if(this.importAllocatable != null) {
	    for(AbstractAllocatable childImportAllocatable :importAllocatable.getChildren()) {
		Collection<AbstractAllocatable> existImportAllocatable = new LinkedList<AbstractAllocatable>();
		for(ISettingGroupImportTracker tracker : groupTrackers) {
		    String currentID = "";
		    AbstractAllocatable current = ((SettingGroupImportTrackerForAllocatable)tracker).getCurrentAllocatable();
		    if(current != null){ 
			currentID = current.getId();
		    }
		    // Example: current children A and B with import children B and C give trackers A
		    // (current only), B (both sides) and C (import only), in that order.
		    if(currentID.equals(childImportAllocatable.getId())) {
		    	((SettingGroupImportTrackerForAllocatable) tracker).setImportAllocatable(childImportAllocatable);
		    	existImportAllocatable.add(childImportAllocatable);
		    	break;
		    }
		}
		// existImportAllocatable holds at most the one child just matched, so it only records
		// whether this child found a partner.
		if(!existImportAllocatable.contains(childImportAllocatable)) {
			groupTrackers.add(new SettingGroupImportTrackerForAllocatable(null, childImportAllocatable));
		}
	    }
	}
        return groupTrackers;
    }

    @Override
    public Collection<ISettingImportTracker> getSettingTrackers() {
        return getSettingTrackerForGridObject();
    }
    
    private Collection<ISettingImportTracker> getSettingTrackerForGridObject() {
	if(!settingTrackers.isEmpty()) {
	    return settingTrackers;
	}
	    
	IAllocatableOptionSource importOptionSource = null;
	IAllocatableOptionSource currentOptionSource = null;
	
	if(this.importAllocatable != null)
	{
	    importOptionSource = importAllocatable.getAdapter(IAllocatableOptionSource.class);
	}
	if(this.currentAllocatable != null)
	{
	    currentOptionSource = currentAllocatable.getAdapter(IAllocatableOptionSource.class);
	}
	
	// When an import side exists, its options drive the list, each paired with the current option
	// of the same id or with null; options found only on the current side get no tracker here.
	if(importOptionSource != null) {
	    for(IOption importOption : importOptionSource.getOptions()) {
	    	// An option with id "LinkNum" makes the whole group report no settings; the cache is
	    	// cleared and a new empty list returned, so the check runs again on the next call.
	    	if(importOption.getId().equals("LinkNum")){
	    		settingTrackers.clear();
	    		return new LinkedList<ISettingImportTracker>();
	    	}
	    	
		    IOption currentOption = null;
		    if(currentOptionSource != null) {
			currentOption = currentOptionSource.getOption(importOption.getId());
		    }
		    
		    settingTrackers.add(new SettingImportTrackerForAllocatable(this, currentOption, importOption));
	    }
	} else {
		// With no import side, every current option gets a tracker that has no import option.
		if(currentOptionSource != null) {
		    for(IOption currentOption : currentOptionSource.getOptions()) {
			if(currentOption.getId().equals("LinkNum")){
			    settingTrackers.clear();
			    return new LinkedList<ISettingImportTracker>();
			}

			settingTrackers.add(new SettingImportTrackerForAllocatable(this, currentOption, null));
		    }
		}
	}
	
	return settingTrackers;
    }
    
    public String getId() {
    	// The import side wins when present; at least one side must be non-null, or this throws a
    	// NullPointerException.
    	if(importAllocatable == null) {
    		return currentAllocatable.getId();
	    }
		return importAllocatable.getId();
    }

    public String getName() {
	if(importAllocatable == null) {
    		return currentAllocatable.getName();
	    }
	return importAllocatable.getName();
    }

    public String getType() {
	if(importAllocatable == null) {
	    return currentAllocatable.getType();
	}
	return importAllocatable.getType();
    }

    /**
     * Groups return null here, so child trackers do not link back to their parents.
     */
    public ISettingGroupImportTracker getParent() {
	return null;
    }
}
