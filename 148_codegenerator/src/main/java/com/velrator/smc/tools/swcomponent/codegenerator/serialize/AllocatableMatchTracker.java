/*
 * Records the outcome of matching one allocatable memento against a live allocatable.
 * testDeserialize fills it with option, socket and child trackers through the add methods, and
 * each add also calls the added tracker's addTo so that tracker points back at this one.
 * deserialize later reads the trackers back through the collection getters. The LinkedHashMaps
 * keep insertion order, so the apply pass sees trackers in the order the test pass added them.
 * transferAll, untransferAll and getSuccess walk option trackers and child trackers recursively
 * but leave socket trackers alone.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AllocatableMatchTracker implements IAllocatableSerializeTracker {
	/**
	 * Keyed by each tracker's getId. Adding a tracker with an existing key replaces the value but
	 * keeps the original position in iteration order.
	 */
	private Map<String, IOptionSerializeTracker> optionTrackers = new LinkedHashMap<String, IOptionSerializeTracker>();
	private Map<String, IOutputSocketSerializeTracker> outputSocketTrackers = new LinkedHashMap<String, IOutputSocketSerializeTracker>();
	private Map<String, IInputSocketSerializeTracker> inputSocketTrackers = new LinkedHashMap<String, IInputSocketSerializeTracker>();
	/**
	 * Keyed by getAllocatableId, the memento's id, so if two child mementos share an id only the
	 * last tracker is kept.
	 */
	private Map<String, IAllocatableSerializeTracker> children = new LinkedHashMap<String, IAllocatableSerializeTracker>();
	/**
	 * Set by addTo when this tracker is added to a parent; it stays null for the root.
	 */
	private IAllocatableSerializeTracker parent;
	/**
	 * The live allocatable that testDeserialize passed in alongside the memento.
	 */
	private Allocatable allocatable;
	private Memento allocatableMemento;
	
	public AllocatableMatchTracker(Allocatable allocatable, Memento allocatableMemento) {
		this.allocatable = allocatable;
		this.allocatableMemento = allocatableMemento;	
	}

    @Override
    public Memento getMemento() {
        return allocatableMemento;
    }
    
    /**
     * The identity getters read the memento rather than the live allocatable, so they report what
     * was saved.
     */
    @Override
    public String getAllocatableId() {
    	return allocatableMemento.getId();
    }
    
    @Override
    public String getAllocatableFunctionId() {
    	return allocatableMemento.getString(AllocatableMementoConstants.Att_Allocatable_FunctionId);
    }
    
    @Override
    public String getAllocatableName() {
    	return allocatableMemento.getString(AllocatableMementoConstants.Att_Allocatable_Name);
    }

	@Override
	public boolean containsChild(String trackerId) {
		return children.containsKey(trackerId);
	}

	@Override
	public IAllocatableSerializeTracker getChild(String trackerId) {
		return children.get(trackerId);
	}

	/**
	 * Returns a live view of the map values; adding children while iterating it throws
	 * ConcurrentModificationException.
	 */
	@Override
	public Collection<IAllocatableSerializeTracker> getChildren() {
		return children.values();
	}

	@Override
	public void addchild(IAllocatableSerializeTracker child) {
		this.children.put(child.getAllocatableId(), child);
		child.addTo(this);
	}

	@Override
	public boolean containsOptionTracker(String trackId) {
		return optionTrackers.containsKey(trackId);
	}

	@Override
	public IOptionSerializeTracker getOptionTracker(String trackId) {
		return optionTrackers.get(trackId);
	}

	@Override
	public Collection<IOptionSerializeTracker> getOptionTrackers() {
		return optionTrackers.values();
	}

	@Override
	public void addOptionTracker(IOptionSerializeTracker tracker) {
		optionTrackers.put(tracker.getId(), tracker);
		tracker.addTo(this);
	}

	@Override
	public boolean containsOutputSocketTracker(String trackId) {
		return outputSocketTrackers.containsKey(trackId);
	}

	@Override
	public IOutputSocketSerializeTracker getOutputSocketTracker(String trackId) {
		return outputSocketTrackers.get(trackId);
	}

	@Override
	public Collection<IOutputSocketSerializeTracker> getOutputSocketTrackers() {
		return outputSocketTrackers.values();
	}

	@Override
	public void addOutputSocketTracker(IOutputSocketSerializeTracker tracker) {
		outputSocketTrackers.put(tracker.getSocketKey(), tracker);
		tracker.addTo(this);
	}

	@Override
	public boolean containsInputSocketTracker(String trackId) {
		return inputSocketTrackers.containsKey(trackId);
	}

	@Override
	public IInputSocketSerializeTracker getInputSocketTracker(String trackId) {
		return inputSocketTrackers.get(trackId);
	}

	@Override
	public Collection<IInputSocketSerializeTracker> getInputSocketTrackers() {
		return inputSocketTrackers.values();
	}

	@Override
	public void addInputSocketTracker(IInputSocketSerializeTracker tracker) {
		inputSocketTrackers.put(tracker.getSocketKey(), tracker);
		tracker.addTo(this);
	}

	@Override
	public void addTo(IAllocatableSerializeTracker parent) {
		this.parent = parent;
	}

	/**
	 * Marks every option tracker in this subtree for transfer; input and output socket trackers
	 * keep their own flags.
	 */
	@Override
	public void transferAll() {
		for(IOptionSerializeTracker optionTracker : optionTrackers.values()) {
			optionTracker.setTransfer(true);
		}
		
		for(IAllocatableSerializeTracker child : children.values()) {
			child.transferAll();
		}
		
	}

	@Override
	public void untransferAll() {
		for(IOptionSerializeTracker optionTracker : optionTrackers.values()) {
			optionTracker.setTransfer(false);
		}
		
		for(IAllocatableSerializeTracker child : children.values()) {
			child.untransferAll();
		}
		
	}

	/**
	 * Always true. testDeserialize uses this class for the allocatable it runs on and
	 * AllocatableMismatchTracker for children with no live match.
	 */
	@Override
	public boolean getMatch() {
		return true;
	}

	/**
	 * True when the subtree has no option or child trackers. Example: one option tracker reporting
	 * false makes this false even if every child succeeds.
	 */
	@Override
	public boolean getSuccess() {
		for(IOptionSerializeTracker optionTracker : optionTrackers.values()) {
			if(false == optionTracker.getSuccess()) {
				return false;
			}
		}
		
		for(IAllocatableSerializeTracker child : children.values()) {
			if(false == child.getSuccess()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Reports an empty status string.
	 */
	@Override
	public String getStatus() { 
		return "";
	}
}
