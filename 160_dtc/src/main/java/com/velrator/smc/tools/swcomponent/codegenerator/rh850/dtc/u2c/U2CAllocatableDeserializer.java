/*
 * Rebuilds the DTC channel children of the common DTC allocatable from saved mementos.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public class U2CAllocatableDeserializer extends
        AbstractAllocatableDeserializer {

    public U2CAllocatableDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void recoverChild(Allocatable parentAllocatable,
            Memento childMemento) {
        // Child IDs are "DTC channel" followed by the channel text, as U2CDTCn.getId builds them,
        // so "DTC channel12" restores Level1 channel "12". An ID that is already a child is
        // skipped, so no duplicate is made.
        String childID = childMemento.getId();
        if (!parentAllocatable.containsChild(childID)) {
            Allocatable child = new U2CDTCn();
            child.setChannel(ChannelLevel.Level1, childID.substring(
                    "DTC channel".length()));
            parentAllocatable.addChild(child);
        }
    }
}
