/*
 * Decides whether a given physical channel is selected by at least one enabled ADCJ virtual
 * channel under the current allocatable. The parameter string names that physical channel.
 * registerConditionTriggers subscribes to the physicalChanSelect option of each virtual channel.
 * calculateEffective walks the same virtual-channel children and pairs each one with the enable
 * sub-condition whose two-digit channel number matches its Level1 channel. Subclasses supply those
 * sub-conditions through addVirChanEnableConditions, which the constructor calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public abstract class AbstractVirChanPhyChanSelectBdingCondition extends AbstractComplexCondition {
    private String parameter;

    public AbstractVirChanPhyChanSelectBdingCondition() {
        // This runs before the subclass's own field initializers, so implementations can only rely
        // on state that the superclass chain has already set.
        addVirChanEnableConditions();
    }

    abstract protected void addVirChanEnableConditions();

    @Override
    protected void parseParameter(String parameter) {
        // The parameter is stored unparsed. A null or empty value switches the condition off in
        // both registerConditionTriggers and calculateEffective.
        this.parameter = parameter;
    }

    protected String getParameter() {
        return parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        if (getParameter() == null || getParameter().isEmpty()) {
            return;
        }

        // Only ADCJ_VIRTUAL_CHANNEL children are watched, and a child without a physicalChanSelect
        // option adds no trigger.
        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");

            if (optPhyChanSelect != null) {
                registerConditionTrigger(optPhyChanSelect);
            }
        }
    }

    protected boolean calculateEffective() {
        if (getParameter() == null || getParameter().isEmpty()) {
            return false;
        }

        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            // binding condition
            String channel = child.getChannel(ChannelLevel.Level1);
            AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);
            // physical channel select option
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption option = optionSource.getOption("physicalChanSelect");

            // The loop returns on the first child that is both enabled and has the parameter
            // active, so the order of the children does not change the result.
            if ((virChanEnableBdingCondition != null) && virChanEnableBdingCondition.getEffective()
                    && (option != null) && option.isActive(getParameter())) {
                return true;
            }
        }
        return false;
    }

    protected AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel) {
        if ((channel == null) || channel.isEmpty()) {
            return null;
        }

        for (ICondition subCondition : getChildren()) {
            AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = (AbstractVirChanEnableBdingCondition) subCondition;

            if ((null != virChanEnableBdingCondition)
                    && (String.format(Locale.getDefault(), "%02d", Integer.valueOf(virChanEnableBdingCondition.getChannel())).equals(channel))) {
                return virChanEnableBdingCondition;
            }
        }
        return null;
    }

}
