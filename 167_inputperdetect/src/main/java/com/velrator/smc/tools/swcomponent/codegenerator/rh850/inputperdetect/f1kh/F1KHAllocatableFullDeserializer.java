/*
 * Binds an allocatable to the inherited full deserializer and adds no behaviour of its own;
 * F1KHTAUDInputPeriodCountDetection returns it from initializeAllocatableFullDeserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class F1KHAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {
	public F1KHAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
