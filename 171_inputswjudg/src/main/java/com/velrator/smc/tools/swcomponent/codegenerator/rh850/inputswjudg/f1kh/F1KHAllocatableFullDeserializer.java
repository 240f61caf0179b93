/*
 * Gives F1KH TAUD judgments a deserializer type of their own; it adds nothing and passes the
 * allocatable straight to the inherited full deserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class F1KHAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

	public F1KHAllocatableFullDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

}
