/*
 * Setting-side condition that compares the parent's level-1 channel with this allocatable's own
 * level-2 channel. It extends the setting package's AbstractComplexCondition, whereas the Bding
 * variant extends the binding package's class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

/*
 * Effective only when the current channel is the chain header channel.
 */
public class DmacTriggerEnableStingCondition extends AbstractComplexCondition {

    private String chainHeaderChan;
    private String currentChan;

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
            // Both strings are captured only here and cached, and calculateEffective compares
            // these cached values, so this call must come first.
            chainHeaderChan = this.getAllocatalbe().getParent().getChannel(ChannelLevel.Level1);
            currentChan = this.getAllocatalbe().getChannel(ChannelLevel.Level2);
    }

    protected boolean calculateEffective() {
        return currentChan.equals(chainHeaderChan);
    }
}
