package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractVirChanEnableStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * U2CVirChanTHnEnableStingCondition class which checks effective or not for
 * Threshold Group settings
 */
public class U2CVirChanTHnEnableStingCondition extends U2CVirChanPhyChanSelectStingCondition {
    public U2CVirChanTHnEnableStingCondition(String phyChan) {
        super(phyChan);
    }

    /**
     * Register conditions and options relative to ADCJ_VIRTUAL_CHANNEL.
     */
    @Override
    protected void registerConditionTriggers() {
        // Inherited triggers are registered first; the conversion type option of each virtual
        // channel is added after, so changing a conversion type re-evaluates this condition.
        super.registerConditionTriggers();

        // Without a physical channel there is nothing to match, so only the inherited triggers
        // stay registered.
        if (phyChan == null || phyChan.isEmpty()) {
            return;
        }

        /* Loop Virtual Channel children */
        for (Allocatable child : getAllocatalbe().getChildren()) {
            // check child has ADCJ_VIRTUAL_CHANNEL or not?
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }

            // get IAllocatableOptionSource from child.
            IAllocatableOptionSource optionSource = child
                    .getAdapter(IAllocatableOptionSource.class);

            // get option with id is "conversionTypeSelect"
            IOption optPhyChanSelect = optionSource.getOption("conversionTypeSelect");
            // register conditionTriggers.
            if (optPhyChanSelect != null) {
                // Virtual channels that have no conversion type option get no trigger and are
                // skipped.
                registerConditionTrigger(optPhyChanSelect);
            }
        }
    }

    /**
     * Calculate effective for Threshold Group settings
     */
    @Override
    protected boolean calculateEffective() {
        // An empty or null physical channel is never effective, so nothing else is looked up.
        if (phyChan == null || phyChan.isEmpty()) {
            return false;
        }

        /** Loop Virtual Channel children */
        for (Allocatable child : getAllocatalbe().getChildren()) {
            // check child has ADCJ_VIRTUAL_CHANNEL or not?
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }

            // get channel from Virtual Channel child.
            String channel = child.getChannel(ChannelLevel.Level1);
            // get AbstractVirChanEnableStingCondition by channel
            AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);
            // get IAllocatableOptionSource from Virtual Channel child.
            IAllocatableOptionSource optionSource = child
                    .getAdapter(IAllocatableOptionSource.class);

            // get option with id is "physicalChanSelect"
            IOption optVirChanPhyChan = optionSource.getOption("physicalChanSelect");
            // get option with id is "conversionTypeSelect"
            IOption optConversionType = optionSource.getOption("conversionTypeSelect");

            // check condition for Threshold Group settings
            if (virChanEnableStingCondition != null && virChanEnableStingCondition.getEffective()
                    && optVirChanPhyChan != null && optVirChanPhyChan.isActive(phyChan) && (optConversionType != null)
                    && (!optConversionType.isActive("wiringBreak1ADConverType"))
                    && (!optConversionType.isActive("wiringBreak2PullDownADConverType"))
                    && (!optConversionType.isActive("wiringBreak2PullUpADConverType"))
                    && (!optConversionType.isActive("adCoreSelfDiagADConverType"))
                    && (!optConversionType.isActive("dataDiagADConverType"))) {
                // Effective once any one virtual channel qualifies: its enable condition is
                // effective, it selects this physical channel, and its conversion type exists and
                // is none of the five excluded types. A missing condition or option fails the
                // check.
                return true;
            }
        }

        // No qualifying virtual channel, which includes having no children at all.
        return false;
    }
}
