package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

/**
 * Condition for physical channel select, define the relationship between virtual channel enable condition and physical channel select
 *
 */
public abstract class AbstractVirChanPhyChanSelectBdingCondition extends AbstractComplexCondition {

    /**
     * The item id, taken from the XML config file, that must be the active selection of a virtual
     * channel's "physicalChanSelect".
     */
    private String parameter;

    /**
     * Constructor
     */
    public AbstractVirChanPhyChanSelectBdingCondition() {
        // This runs before subclass field initializers, so addVirChanEnableConditions() must not
        // rely on the subclass's own instance fields.
        addVirChanEnableConditions();
    }

    /**
     * Add virtual channel enable condition
     */
    abstract protected void addVirChanEnableConditions();

    /**
     * Save parameter from XML config file
     * @param parameter string defined in XML config file
     */
    @Override
    protected void parseParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * Get the parameter
     * @return parameter
     */
    protected String getParameter() {
        return parameter;
    }

    /**
     * Register condition trigger
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        // With a null or empty parameter nothing is registered, and calculateEffective() always
        // returns false.
        if (getParameter() == null || getParameter().isEmpty()) {
            return;
        }
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            // Only the "physicalChanSelect" option of each virtual channel child is registered;
            // children without it are skipped.
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
            if (optPhyChanSelect == null) {
                continue;
            }
            this.registerConditionTrigger(optPhyChanSelect);
        }
    }

    /**
     * For each virtual channel, check physical channel select against the parameter
     * @return <ul><li><b>True</b>:  Physical Channel select is valid</li><li><b>False</b>: Physical Channel select is invalid</li></ul>
     */
    protected boolean calculateEffective() {
        if (getParameter() == null || getParameter().isEmpty()) {
            return false;
        }
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            // The Level1 channel string is matched against the child conditions' channel numbers
            // formatted as two digits.
            String channel = child.getChannel(ChannelLevel.Level1);
            AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption option = optionSource.getOption("physicalChanSelect");
            // Virtual channels without a matching enable condition, or whose condition is not
            // effective, are ignored. A selection on a disabled channel therefore never makes this
            // condition true.
            if (virChanEnableBdingCondition == null || !virChanEnableBdingCondition.getEffective() || option == null) {
                continue;
            }
            if (option.isActive(getParameter())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the correct virtual channel enable condition according virtual channel number
     * @param channel virtual channel number
     * @return AbstractVirChanEnableBdingCondition
     */
    protected AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel) {
        if (channel == null || channel.isEmpty()) {
            return null;
        }
        // Every child condition is cast to AbstractVirChanEnableBdingCondition; a child of any
        // other type throws ClassCastException here.
        for (ICondition subCondition : getChildren()) {
            AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = (AbstractVirChanEnableBdingCondition) subCondition;
            if (virChanEnableBdingCondition == null) {
                continue;
            }
            // Channel 3 becomes "03" and 12 stays "12". The Level1 string must match exactly, so
            // "3" would find nothing.
            String strChan = String.format(Locale.getDefault(), "%02d", virChanEnableBdingCondition.getChannel());
            if (strChan.equals(channel)) {
                return virChanEnableBdingCondition;
            }
        }
        return null;
    }
}
