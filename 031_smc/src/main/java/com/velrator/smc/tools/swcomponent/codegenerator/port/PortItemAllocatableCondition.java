/*
 * A condition that is effective only while the PortnEnable option of the "<channel>_Check"
 * allocatable is enabled and set to Enable. registerConditionTriggers finds that option through
 * the allocatable's parent and registers it as a trigger, so it must run before calculateEffective
 * can return true.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PortItemAllocatableCondition extends AbstractComplexCondition {

    protected String channel;
    protected IOption optCheckStatus;

    public PortItemAllocatableCondition(String channel) {
        this.channel = channel;
    }

    protected boolean calculateEffective() {
        // Before registerConditionTriggers has run, or when the check allocatable has no
        // PortnEnable option, the condition is never effective.
        if (this.optCheckStatus == null) {
            return false;
        }

        if (this.optCheckStatus.getEnabled() &&
                optCheckStatus.isActive("Enable"))
            return true;

        return false;
    }

    protected void registerConditionTriggers() {
        Allocatable allocator = this.getAllocatalbe().getParent().getChild(this.channel + "_Check");
        IAllocatableOptionSource optionSource = allocator
                .getAdapter(IAllocatableOptionSource.class);
        this.optCheckStatus = optionSource.getOption("PortnEnable");
        this.registerConditionTrigger(optCheckStatus);
    }
}
