/*
 * Binds the inherited full-deserialization logic to one allocatable and adds nothing of its own.
 * The TAUD detection class creates it for itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

public class U2CAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

    public U2CAllocatableFullDeserializer(Allocatable allocatable) {
        super(allocatable);
    }
}
