package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * Full deserializer for U2C allocatables.
 * 
 */
public class U2CAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	/** 
	 * Creates a deserializer for the given allocatable.
	 * 
	 */
	public U2CAllocatableFullDeserializer(Allocatable allocatable)
	{
		// Adds nothing beyond passing the allocatable to the parent constructor.
		super(allocatable);
	}
}
