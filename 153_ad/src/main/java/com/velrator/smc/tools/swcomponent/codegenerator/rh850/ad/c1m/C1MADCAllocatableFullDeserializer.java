/*
 * Full deserializer for the C1M A/D allocatable that adds nothing to the inherited behaviour; its
 * constructor only hands the allocatable to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * The full deserializer of C1M ADC 
 *
 */
public class C1MADCAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer{

	public C1MADCAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
