package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * The Class F1KHAllocatableFullDeserializer.
 */
public class F1KHAllocatableFullDeserializer extends
		AbstractAllocatableFullDeserializer {

	/**
	 * Instantiates a new f1 kh allocatable full deserializer.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public F1KHAllocatableFullDeserializer(Allocatable allocatable) {
		// All deserialization behaviour comes from the base class; this type only binds it to the
		// given allocatable.
		super(allocatable);
	}

}
