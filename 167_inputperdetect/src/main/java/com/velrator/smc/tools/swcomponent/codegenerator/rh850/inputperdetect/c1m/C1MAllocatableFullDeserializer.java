/*
 * Binds the generic full deserializer to a single allocatable for the C1M variant and adds nothing
 * beyond the inherited behavior.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class C1MAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public C1MAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
}
