/*
 * Passes the U2A TAUD allocatable to the shared full deserializer's constructor and adds no
 * behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * Deserialize allocation data all information
 */
public class U2AAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public U2AAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
