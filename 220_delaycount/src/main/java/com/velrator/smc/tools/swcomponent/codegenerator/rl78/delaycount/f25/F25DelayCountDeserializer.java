/*
 * Loads saved F25 delay-count settings. It first rewrites an InputSrc option saved with selection
 * "Elc" to the current "ELCInput" value and then hands the memento to the inherited test
 * deserialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class F25DelayCountDeserializer extends AbstractAllocatableDeserializer {

	public F25DelayCountDeserializer(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		// The rewrite changes the memento in place, so it has to come before the super call for
		// the loader to see "ELCInput".
		backwardConverter(allocatableMemento);
		return super.testDeserialize(allocatableMemento);
	}

	/**
	 * Convert source memento’s items to standard format.
	 */
	protected void backwardConverter(Memento allocatableMemento) {
		Memento option = allocatableMemento.getChild("option", "InputSrc");
		if (option == null) {
			return;
		}
		// Options that carry a name attribute are left as they are; if no InputSrc child exists,
		// the method returns before this point.
		if (!option.contains("name") && "Elc".equals(option.getString("selection"))) {
			option.putString("selection", "ELCInput");
		}
	}
}
