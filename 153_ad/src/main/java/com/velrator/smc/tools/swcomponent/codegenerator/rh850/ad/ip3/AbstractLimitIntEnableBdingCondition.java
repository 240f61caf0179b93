package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Effective only when the virtual channel's own enable condition holds and its limitIntEnable
 * option is checked.
 */
public abstract class AbstractLimitIntEnableBdingCondition extends AbstractComplexCondition {

    private Allocatable virChanAllocatable;
    private IOption optLimitIntEnable;

    public AbstractLimitIntEnableBdingCondition(Allocatable virChanAllocatable) {
        this.virChanAllocatable = virChanAllocatable;

        // Runs before subclass field initializers. virChanAllocatable is assigned first;
        // implementations must not rely on their own instance fields.
        addVirChanEnableConditions();
    }

    /**
     * subclass must implement this method to create a virtual channel enabled
     * condition for each potential virtual channel.
     */
    protected abstract void addVirChanEnableConditions();

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = virChanAllocatable
                .getAdapter(IAllocatableOptionSource.class);

        // Looked up at trigger registration, not in the constructor. Until then the field is null,
        // and calculateEffective treats null as disabled.
        optLimitIntEnable = optionSource.getOption("limitIntEnable");
        if (optLimitIntEnable != null) {
            this.registerConditionTrigger(optLimitIntEnable);
        }
    }

    @Override
    protected boolean calculateEffective() {
        // check if specified virtual channel is enabled.
        AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(
                virChanAllocatable.getChannel(ChannelLevel.Level2));
        // No matching child condition counts as disabled.
        boolean virChanEnable = virChanEnableBdingCondition != null && virChanEnableBdingCondition.calculateEffective();
        if (virChanEnable == false) {
            return false;
        }

        // check if limit interrupt is enabled.
        if (optLimitIntEnable != null && optLimitIntEnable.isActive("checked")) {
            return true;
        }

        return false;
    }

    /**
     * According to given channel, find corresponding virtual channel enable
     * condition.
     *
     * @param channel
     *            given channel. the value is the result of method
     *            getChannel(ChannelLevel.Level2) for the allocatable of the
     *            condition object.
     * @return virtual chanel enable condition for the given channel.
     */
    private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel) {
        if (channel == null || channel.isEmpty()) {
            return null;
        }

        for (ICondition subCondition : getChildren()) {
            // Every child must be an AbstractVirChanEnableBdingCondition, otherwise the cast
            // throws ClassCastException. Null children are skipped.
            AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition) subCondition;
            if (virChanEnableCondition == null) {
                continue;
            }
            // Matched as decimal strings: channel 5 matches "5" but not "05".
            String fixedChannel = Integer.toString(virChanEnableCondition.getChannel());

            if (fixedChannel.equals(channel)) {
                return virChanEnableCondition;
            }
        }

        return null;

    }

}
