/*
 * Full deserializer for the U2C allocatable: it passes the allocatable to
 * AbstractAllocatableFullDeserializer and declares no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class U2CAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public U2CAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
