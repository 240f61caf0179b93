/*
 * Full deserializer for a U2B allocatable that only passes the allocatable to its superclass, so
 * all of its behavior is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class U2BAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public U2BAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
