/*
 * Makes a condition effective when a per-channel option is set to Use. The option is named "Ch"
 * plus the allocatable's level-1 channel number and is found on the parent's option source.
 * attachTo must run first: it looks up the option and registers it as a trigger only if it exists.
 * getEffective then reads the option through the stored field.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OptANChanCondition extends AbstractComplexCondition {

    private IOption optChan;

    @Override
    public void attachTo(Allocatable allocatable) {
        String chanNo = allocatable.getChannel(ChannelLevel.Level1);
        IAllocatableOptionSource options = allocatable.getParent().getAdapter(
                IAllocatableOptionSource.class);
        // Channel "2", for example, looks up the option "Ch2".
        this.optChan = options.getOption("Ch" + chanNo);
        if (this.optChan != null) {
            this.registerConditionTrigger(this.optChan);
        }
    }

    public boolean getEffective() {
        return this.optChan.isActive("Use");
    }

    @Override
    protected boolean calculateEffective() {
        return this.getEffective();
    }

    @Override
    protected void setEffective(boolean effective) {
        this.effective = effective;
        this.notifyEffectiveChanged();
    }

}
