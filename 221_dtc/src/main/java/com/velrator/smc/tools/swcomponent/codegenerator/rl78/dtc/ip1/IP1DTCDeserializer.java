/*
 * Deserializes a DTC allocatable by first asking the memento for a child of kind "allocatable"
 * with id DTCD. If that child exists, it is deserialized; otherwise the memento itself is used.
 * The parent class does the actual work.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class IP1DTCDeserializer extends AbstractAllocatableDeserializer {

	public IP1DTCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		Memento childMemeno = allocatableMemento.getChild("allocatable", IP1Constants.DTC_SLAVE);
		// A null child means there is no nested record, so the outer memento is passed on
		// unchanged.
		if (childMemeno != null) {
			return super.testDeserialize(childMemeno);
		}
		else{
			return super.testDeserialize(allocatableMemento);
		}
	}

}
