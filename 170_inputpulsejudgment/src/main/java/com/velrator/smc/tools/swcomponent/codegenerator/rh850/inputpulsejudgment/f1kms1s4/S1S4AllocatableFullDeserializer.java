/*
 * Provides the full deserializer that S1S4TAUDInputPulseJudgment creates; it only binds the given
 * allocatable to AbstractAllocatableFullDeserializer and adds no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class S1S4AllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

    public S1S4AllocatableFullDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

}
