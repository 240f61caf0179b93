/*
 * Full deserializer for the U2A ADC allocatable; it adds no behaviour of its own and only hands
 * the allocatable to AbstractAllocatableFullDeserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class U2AADCAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {
	public U2AADCAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
}
