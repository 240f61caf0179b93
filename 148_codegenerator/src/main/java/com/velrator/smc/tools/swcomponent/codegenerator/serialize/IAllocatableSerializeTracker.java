/*
 * Contract for a tracker that follows one stored allocatable during loading. It exposes its
 * memento, identifiers and result flags. It holds keyed child trackers plus option, output-socket
 * and input-socket trackers, so a whole tree of stored items can be matched and transferred.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

public interface IAllocatableSerializeTracker {

	Memento getMemento();

	String getAllocatableId();
	
	String getAllocatableFunctionId();
	
	String getAllocatableName();

	/**
	 * Children are addressed by string key; each tracker kind below has the same contains, get,
	 * collection and add quartet.
	 */
	boolean containsChild(String key);

	IAllocatableSerializeTracker getChild(String key);

	Collection<IAllocatableSerializeTracker> getChildren();

	void addchild(IAllocatableSerializeTracker child);
	
	boolean containsOptionTracker(String key);

	IOptionSerializeTracker getOptionTracker(String key);

	Collection<IOptionSerializeTracker> getOptionTrackers();

	void addOptionTracker(IOptionSerializeTracker optionTracker);
	
	boolean containsOutputSocketTracker(String key);
	
	IOutputSocketSerializeTracker getOutputSocketTracker(String key);
	
	Collection<IOutputSocketSerializeTracker> getOutputSocketTrackers();
	
	void addOutputSocketTracker(IOutputSocketSerializeTracker tracker);
	
	boolean containsInputSocketTracker(String key);
	
	IInputSocketSerializeTracker getInputSocketTracker(String key);
	
	Collection<IInputSocketSerializeTracker> getInputSocketTrackers();
	
	void addInputSocketTracker(IInputSocketSerializeTracker tracker);
	
	/**
	 * Registers this tracker under the given parent tracker.
	 */
	void addTo(IAllocatableSerializeTracker parent);

	/**
	 * transferAll and untransferAll act on the tracker as a whole.
	 */
	void transferAll();

	void untransferAll();

	boolean getMatch();

	boolean getSuccess();

	String getStatus();

}
