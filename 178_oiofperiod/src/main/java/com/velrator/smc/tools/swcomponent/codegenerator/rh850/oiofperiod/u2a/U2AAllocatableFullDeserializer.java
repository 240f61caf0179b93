package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * The U2AAllocatableFullDeserializer class provides the interface for full
 * deserializing an Allocatable object.
 */
public class U2AAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	/**
	 * The constructor of the class
	 * 
	 * @param allo
	 *            An Allocatable object to be deserialized
	 */
	public U2AAllocatableFullDeserializer(Allocatable allo) {
		// All deserializing behaviour comes from the base class; this subclass adds nothing of its
		// own.
		super(allo);
	}

}
