/*
 * Ties the shared full-deserialization logic of AbstractAllocatableFullDeserializer to one C1M
 * allocatable; C1MTAUDInputPositionDetection creates one for itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullDeserializer;

/**
 * Class for C1M Allocatable Full deserializer.
 */
public class C1MAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

    public C1MAllocatableFullDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

}
