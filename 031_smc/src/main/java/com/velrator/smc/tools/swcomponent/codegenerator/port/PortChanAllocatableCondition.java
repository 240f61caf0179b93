/*
 * Applies the same Enable check as PortItemAllocatableCondition to a channel-level allocatable.
 * Here the "<channel>_Check" allocatable is looked up among the allocatable's own children instead
 * of its parent's, and its PortnEnable option becomes the trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class PortChanAllocatableCondition extends PortItemAllocatableCondition {

    public PortChanAllocatableCondition(String channel) {
        super(channel);
    }

    @Override
    protected void registerConditionTriggers() {
        Allocatable allocator = this.getAllocatalbe().getChild(this.channel + "_Check");
        IAllocatableOptionSource optionSource = allocator
                .getAdapter(IAllocatableOptionSource.class);
        this.optCheckStatus = optionSource.getOption("PortnEnable");
        this.registerConditionTrigger(optCheckStatus);
    }
}
