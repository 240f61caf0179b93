/*
 * Gives the U2B ADC allocatable the full deserialization of AbstractAllocatableFullDeserializer,
 * adding nothing beyond passing the allocatable to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class U2BADCAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public U2BADCAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
}
