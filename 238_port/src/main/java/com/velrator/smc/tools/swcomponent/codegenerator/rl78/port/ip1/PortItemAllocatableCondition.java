/*
 * Makes a port item effective only while the PortnEnable option of the sibling allocatable named
 * channel plus "_Check" has its "Enable" item active. The trigger registration fills
 * optCheckStatus. Until then, calculateEffective reports the item as not effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PortItemAllocatableCondition extends AbstractComplexCondition {

    protected String     channel;
    protected IOption    optCheckStatus;

    public PortItemAllocatableCondition(String channel) {
        this.channel = channel;
    }

    /**
     * Returns false while optCheckStatus is still null, and otherwise returns whether the "Enable"
     * item is active.
     */
    protected boolean calculateEffective() {
        if (optCheckStatus == null) {
            return false;
        }
        if (optCheckStatus.isActive("Enable")) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the "_Check" child under the item's parent, reads its PortnEnable option and
     * registers it so changes to it re-evaluate the condition.
     */
    protected void registerConditionTriggers() {
        Allocatable allocatablePORT_CHECK = getAllocatalbe().getParent().getChild(channel+"_Check");
        IAllocatableOptionSource optionSource = allocatablePORT_CHECK.getAdapter(IAllocatableOptionSource.class);
        optCheckStatus = optionSource.getOption("PortnEnable");
        registerConditionTrigger(optCheckStatus);
    }

}
