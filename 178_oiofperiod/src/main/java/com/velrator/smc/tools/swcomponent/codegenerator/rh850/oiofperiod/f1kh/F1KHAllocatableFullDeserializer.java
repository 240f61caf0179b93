/*
 * Binds the shared full-deserialization behaviour of the abstract base to one allocatable and adds
 * nothing of its own; F1KHTAUDOiofperiod creates it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class F1KHAllocatableFullDeserializer extends
		AbstractAllocatableFullDeserializer {

	public F1KHAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
