/*
 * Rebuilds the channel children of a DTC allocatable while it is deserialized. For each child
 * memento whose ID is not yet a child of the parent, it creates a C1MDTCn and sets its Level1
 * channel from the part of the ID after the "DTC channel" prefix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

/**
 * The Class C1MAllocatableDeserializer.
 */
public class C1MAllocatableDeserializer extends AbstractAllocatableDeserializer {

	/**
	 * Instantiates a new c1 m allocatable deserializer.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public C1MAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer#recoverChild(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.service.serialize.Memento)
	 */
	@Override
	protected void recoverChild(Allocatable parentAllocatable,
			Memento childMemento) {

		String childID = childMemento.getId();

		// Skipping IDs that are already present keeps a repeated recovery from adding a second
		// child for the same channel.
		if (!parentAllocatable.containsChild(childID)) {

			/* Create Specific DTC Channel Allocatable */
			Allocatable child = new C1MDTCn();
			// Only the prefix length is cut off; the prefix itself is not checked, so the ID must
			// start with it. "DTC channel5" yields "5", and C1MDTCn.getId turns that back into
			// "DTC channel5", the same ID.
			child.setChannel(ChannelLevel.Level1,
					childID.substring("DTC channel".length()));
			parentAllocatable.addChild(child);
		}
	}
}
