/*
 * Restores DTC channel children under a parent allocatable during deserialization. For each child
 * memento id not already present on the parent, it creates a U2ADTCn and sets that child's level-1
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.U2ADTCn;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public class DtcAllocatableDeserializer extends AbstractAllocatableDeserializer {

    public DtcAllocatableDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void recoverChild(Allocatable parentAllocatable, Memento childMemento) {
        String childID = childMemento.getId();
        if (parentAllocatable.containsChild(childID)) {
            return;
        }

        Allocatable child = new U2ADTCn();
        // The channel is the id with as many leading characters removed as TYPE_DTC_CHANNEL has,
        // and the code does not check that those characters match; for example, "DTC channel5"
        // gives "5".
        child.setChannel(ChannelLevel.Level1, childID.substring(IP1Constants.TYPE_DTC_CHANNEL.length()));
        parentAllocatable.addChild(child);
    }
}
