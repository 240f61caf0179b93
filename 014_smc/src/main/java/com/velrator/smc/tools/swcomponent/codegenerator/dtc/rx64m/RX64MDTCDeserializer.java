/*
 * Recreates RX64M DTC transfer items while a saved component is read back. Each stored child id
 * becomes the Level1 channel of a new RX64MDTCItem, in the same way RX64MDTC.addOneChild numbers
 * its children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.AbstractDTCDeserializer;

/**
 * DTC deserializer for the RX64M component
 */
public class RX64MDTCDeserializer extends AbstractDTCDeserializer {

    public RX64MDTCDeserializer(Allocatable allocatable) {
        super(allocatable);
    }
    
    /**
     * Add child Allocatable 
     */
    protected void addChildAllocatable(Allocatable parentAllocatable, String childId) {
        // childId is used as the channel unchanged, so it must follow the same numbering that
        // addOneChild uses.
        Allocatable cmd = new RX64MDTCItem();
        ((RX64MDTCItem)cmd).setChannel(ChannelLevel.Level1,childId);
        parentAllocatable.addChild(cmd);
    }
}
