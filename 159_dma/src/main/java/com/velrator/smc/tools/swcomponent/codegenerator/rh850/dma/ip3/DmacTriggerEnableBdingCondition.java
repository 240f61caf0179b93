/*
 * A binding condition that is effective only when this allocatable's level-2 channel equals its
 * parent's level-1 channel. Both values are read once in registerConditionTriggers, so
 * calculateEffective must not run before that call, when currentChan is still null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class DmacTriggerEnableBdingCondition extends AbstractComplexCondition {

    private String chainHeaderChan;
    private String currentChan;

    public DmacTriggerEnableBdingCondition() {
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
            chainHeaderChan = this.getAllocatalbe().getParent().getChannel(ChannelLevel.Level1);
            currentChan = this.getAllocatalbe().getChannel(ChannelLevel.Level2);
    }

    protected boolean calculateEffective() {
        return currentChan.equals(chainHeaderChan);
    }
}
