/*
 * Binds the generic full deserializer to one given Allocatable by passing it to the superclass
 * constructor, adding no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class U2CAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public U2CAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
}
