/*
 * F1KH full deserializer that adds nothing of its own; all behavior comes from
 * AbstractAllocatableFullDeserializer, which receives the allocatable through the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * @ingroup -
 * @ingroup HAL-Software-Components-TAUD-F1KH-Design
 * @ingroup HAL-Software-Components-Serialize
 */
public class F1KHAllocatableFullDeserializer extends
		AbstractAllocatableFullDeserializer {


	/**
	 * 
	 * @param allocatable
	 */
	public F1KHAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
