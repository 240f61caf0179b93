/*
 * Wraps one allocatable's Memento and answers the IAllocatableSerializeTracker queries from it.
 * Id, function id and name are read straight from the memento, while child, option, input-socket
 * and output-socket lookups go to four maps keyed by tracker id. Match and success are reported as
 * false and the status is a fixed text, so callers always see this tracker as a mismatch whatever
 * the memento holds. addTo only records the parent tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AllocatableMismatchTracker implements IAllocatableSerializeTracker
{
	/**
	 * Keyed by tracker id; LinkedHashMap keeps insertion order, so the collections returned by the
	 * getters iterate in the order entries were put in.
	 */
	private Map<String, IOptionSerializeTracker> optionTrackers = new LinkedHashMap<String, IOptionSerializeTracker>();
	private Map<String, IOutputSocketSerializeTracker> outputSocketTrackers = new LinkedHashMap<String, IOutputSocketSerializeTracker>();
	private Map<String, IInputSocketSerializeTracker> inputSocketTrackers = new LinkedHashMap<String, IInputSocketSerializeTracker>();
	private Map<String, IAllocatableSerializeTracker> children = new LinkedHashMap<String, IAllocatableSerializeTracker>();
	/**
	 * Set only by addTo; nothing else in this class reads it.
	 */
	private IAllocatableSerializeTracker parent;

	/**
	 * Every id and name query reads from this memento, so they reflect its current content rather
	 * than a snapshot taken at construction.
	 */
	private Memento allocatableMemento;

	// ////////////////////constructor///////
	public AllocatableMismatchTracker(Memento allocatableMemento)
	{
		this.allocatableMemento = allocatableMemento;
	}

	// //////////IAllocatableSerializeTracker///////////////////
	public Memento getMemento()
	{
		return this.allocatableMemento;
	}

	public String getAllocatableId()
	{
		return allocatableMemento.getId();
	}

	public String getAllocatableFunctionId()
	{
		// Reads the "functionId" attribute of the memento, which is distinct from the memento's
		// own id returned by getAllocatableId.
		return this.allocatableMemento.getString("functionId");
	}

	public String getAllocatableName()
	{
		return allocatableMemento.getString("name");
	}

	public boolean containsChild(String trackerId)
	{
		return children.containsKey(trackerId);
	}

	public IAllocatableSerializeTracker getChild(String trackerId)
	{
		return children.get(trackerId);
	}


	public Collection<IAllocatableSerializeTracker> getChildren()
	{
		// Returns the LinkedHashMap's live values view, not a copy, so it changes along with the
		// map and removing from it removes the entry.
		return children.values();
	}

	public boolean containsOptionTracker(String trackId)
	{
		return optionTrackers.containsKey(trackId);
	}

	public IOptionSerializeTracker getOptionTracker(String trackId)
	{
		return optionTrackers.get(trackId);
	}

	public Collection<IOptionSerializeTracker> getOptionTrackers()
	{
		return this.optionTrackers.values();
	}

	public boolean containsOutputSocketTracker(String trackId)
	{
		return this.outputSocketTrackers.containsKey(trackId);
	}

	public IOutputSocketSerializeTracker getOutputSocketTracker(String trackId)
	{
		return this.outputSocketTrackers.get(trackId);
	}

	public Collection<IOutputSocketSerializeTracker> getOutputSocketTrackers()
	{
		return this.outputSocketTrackers.values();
	}

	public boolean containsInputSocketTracker(String trackId)
	{
		return this.inputSocketTrackers.containsKey(trackId);
	}

	public IInputSocketSerializeTracker getInputSocketTracker(String trackId)
	{
		return this.inputSocketTrackers.get(trackId);
	}

	public Collection<IInputSocketSerializeTracker> getInputSocketTrackers()
	{
		return this.inputSocketTrackers.values();
	}

	public void addTo(IAllocatableSerializeTracker parent)
	{
		this.parent = parent;
	}

	public void addchild(IAllocatableSerializeTracker child)
	{

	
	}

	public void addOptionTracker(IOptionSerializeTracker tracker)
	{
	}

	public void addInputSocketTracker(IInputSocketSerializeTracker tracker)
	{
	}

	public void addOutputSocketTracker(IOutputSocketSerializeTracker tracker)
	{
	}

	public void transferAll()
	{
	}


	/**
	 * Constant false, independent of the memento or any registered trackers.
	 */
	public boolean getMatch()
	{
		return false;
	}

	public boolean getSuccess()
	{
		return false;
	}

	public String getStatus()
	{
		// Fixed text; it does not depend on the memento, so every instance reports the same
		// status.
		return "Setting group is not supported by new device xxx";
	}
	
	@Override
	public void untransferAll()
	{

	}
}
