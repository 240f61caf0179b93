/*
 * Decides whether the parameters it guards are effective, from the allocatable's unit and channel
 * numbers and the TAUJTTINselection option. A change to that option re-evaluates the condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class responsible for the condition to active or not for parameters
 *
 */

public class NoiseFilterModeCondition extends AbstractComplexCondition {

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        IOption opConversion = optionSource.getOption(IP2Constants.OPTION_TAUJTTINSELE);
        // The trigger is registered only when the option exists, so allocatables without it get no
        // null trigger.
        if (opConversion != null) {
            this.registerConditionTrigger(opConversion);
        }
    }

    protected boolean calculateEffective() {
        // Both channel levels must be decimal integer strings, or Integer.valueOf throws
        // NumberFormatException.
        int unit = Integer.valueOf(getAllocatalbe().getChannel(ChannelLevel.Level0));
        int channel = Integer.valueOf(getAllocatalbe().getChannel(ChannelLevel.Level1));
        // The selection only matters when both unit and channel exceed 1, and then the option must
        // exist, since it is not null-checked here. For example, unit 2 and channel 3 give true
        // only with taujport selected, while unit 1 or channel 0 gives true regardless.
        if (unit > 1 && channel > 1) {
            IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(
                    IAllocatableOptionSource.class);
            IOption opConversion = optionSource.getOption(IP2Constants.OPTION_TAUJTTINSELE);
            if (IP2Constants.ITEM_TAUJPORT.equals(opConversion.getSelection().getId())) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

}
