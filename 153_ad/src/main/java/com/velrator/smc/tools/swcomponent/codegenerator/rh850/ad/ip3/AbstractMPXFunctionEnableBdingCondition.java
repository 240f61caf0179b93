package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Effective if any ADCJ_VIRTUAL_CHANNEL child is enabled and its conversion type is one of the two
 * MPX types.
 */
public abstract class AbstractMPXFunctionEnableBdingCondition extends AbstractComplexCondition {

    public AbstractMPXFunctionEnableBdingCondition() {
        // Runs before subclass field initializers, so implementations must not depend on their own
        // instance fields.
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

        for (Allocatable child : getAllocatalbe().getChildren()) {
            // Must equal the type returned by AbstractADCVirtualChannel. Children of other types
            // are ignored for triggers and evaluation alike.
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }

            // Each virtual channel child must adapt to IAllocatableOptionSource; the result is not
            // null-checked.
            IAllocatableOptionSource optionSource = child
                    .getAdapter(IAllocatableOptionSource.class);
            IOption optConverType = optionSource.getOption("conversionTypeSelect");
            if (optConverType != null) {
                this.registerConditionTrigger(optConverType);
            }
        }
    }

    @Override
    protected boolean calculateEffective() {
        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }

            // Level2 here, as in the limit interrupt condition.
            String channel = child.getChannel(ChannelLevel.Level2);
            /* get conversion type option */
            IAllocatableOptionSource optionSource = child
                    .getAdapter(IAllocatableOptionSource.class);
            IOption optConverType = optionSource.getOption("conversionTypeSelect");

            AbstractVirChanEnableBdingCondition virChanEnableCondition = getVirChanEnableCondition(channel);

            // Returns on the first qualifying child, so the order of children never changes the
            // result.
            if (checkEffective(optConverType, virChanEnableCondition)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if the channel is in MPX function enabled valid status
     *
     * @param optConverType
     *            Conversion type option
     * @param virChanEnableCondition
     *            Virtual channel enable condition
     * @return true: if the channel is in MPX function enabled valid status
     */
    private boolean checkEffective(IOption optConverType, AbstractVirChanEnableBdingCondition virChanEnableCondition) {
        // A missing conversion type option or a missing matching enable condition makes the
        // channel not qualify.
        if (optConverType == null || virChanEnableCondition == null) {
            return false;
        }

        if (!virChanEnableCondition.calculateEffective()) {
            return false;
        }

        // Either MPX conversion type qualifies, normal or addition mode.
        boolean optSelected = optConverType.isActive("mpxNormalADConverType")
                    || optConverType.isActive("mpxAddModeADConverType");
        if (!optSelected) {
            return false;
        }

        return true;
    }

    /**
     * According to given channel, find corresponding virtual channel enable
     * condition.
     *
     * @param channel
     *            given channel. the value is the result of method
     *            getChannel(ChannelLevel.Level2) for the allocatable of the
     *            condition object.
     * @return virtual channel enable condition for the given channel.
     */
    private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel) {
        if (channel == null || channel.isEmpty()) {
            return null;
        }

        for (ICondition subCondition : getChildren()) {

            // Every child must be an AbstractVirChanEnableBdingCondition, otherwise the cast
            // throws ClassCastException.
            AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition) subCondition;

            if (virChanEnableCondition == null) {
                continue;
            }

            // Decimal string match: channel 5 matches "5" only.
            String fixedChannel = Integer.toString(virChanEnableCondition.getChannel());

            if (fixedChannel.equals(channel)) {
                return virChanEnableCondition;
            }
        }

        return null;

    }

}
