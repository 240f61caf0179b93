/*
 * Full deserializer that adds nothing to the abstract base; it only hands the allocatable to the
 * superclass constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class S1S4AllocatableFullDeserializer extends
		AbstractAllocatableFullDeserializer {

	public S1S4AllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
