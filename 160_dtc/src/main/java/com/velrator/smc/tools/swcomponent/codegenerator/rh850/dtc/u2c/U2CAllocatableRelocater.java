/*
 * Chooses, for each channel child being relocated, which child of the target DTC receives it, and
 * creates new channel children until the first child that fits neither case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;

public class U2CAllocatableRelocater extends AbstractAllocatableRelocater {

    /**
     * Once set, this flag stays set for the life of this relocater, so every later child outside
     * the first case gets null.
     */
    private boolean reloadEnd = false;
    public U2CAllocatableRelocater(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected Allocatable getTargetChild(Allocatable targetAllocatable, Allocatable childSourceAllocatable) {
        String targetDTCnChannel = "DTC channel[#n1]";
        String childID = targetDTCnChannel.replace("[#n1]",
                targetAllocatable.getChannel(ChannelLevel.Level0));

        //1.DTCと一致
        if (childSourceAllocatable.getChannel(ChannelLevel.Level0).equals(childSourceAllocatable.getChannel(ChannelLevel.Level1))) {
            return targetAllocatable.getChild(childID);
        }

        //2.DTCと不一致
        else if(!targetAllocatable.getChannel(ChannelLevel.Level0).equals(childSourceAllocatable.getChannel(ChannelLevel.Level1)) && !reloadEnd){
                    Allocatable child = new U2CDTCn();
                    child.setChannel(ChannelLevel.Level1, childSourceAllocatable.getChannel(
                            ChannelLevel.Level1));
                    targetAllocatable.addChild(child);
                    return child;
        }else{
            reloadEnd = true;
            return null;
        }
    }
}
