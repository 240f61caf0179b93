/*
 * Binds the base class's allocatable deserialization logic to a given allocatable and adds no
 * behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class C1MAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public C1MAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
}
