/*
 * Ties one fixed physical channel to the physicalChanSelect options of the enabled ADCJ virtual
 * channels under the current allocatable, both to test it and to change it. calculateEffective is
 * true when any virtual channel whose enable sub-condition is effective has phyChan active. The
 * true and false operations then select phyChan, or the first other item, in the option of the
 * first enabled virtual channel that getValidPhyChanSelectOption finds. Sub-conditions come from
 * addVirChanEnableConditions, which only the one-argument constructor calls, and they are matched
 * to virtual channels by two-digit channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.util.Locale;

public abstract class AbstractVirChanPhyChanSelectStingCondition extends AbstractComplexCondition {
    /**
     * Item id of the physical channel that this condition tests and selects. A null or empty value
     * makes calculateEffective false and registers no triggers.
     */
    protected String phyChan;
    /**
     * Leaves phyChan null and skips addVirChanEnableConditions, so an instance built this way has
     * no sub-conditions and is never effective.
     */
    public AbstractVirChanPhyChanSelectStingCondition() {
    }

    public AbstractVirChanPhyChanSelectStingCondition(String phyChan) {
        this.phyChan = phyChan;
        addVirChanEnableConditions();
    }

    abstract protected void addVirChanEnableConditions();

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        if ((phyChan == null) || phyChan.isEmpty()) {
            return;
        }

        // The physicalChanSelect option of each virtual channel becomes a trigger, so a change to
        // any of them prompts a recalculation.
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
        if ((phyChan == null) || phyChan.isEmpty()) {
            return false;
        }

        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            // binding condition
            String channel = child.getChannel(ChannelLevel.Level1);
            AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);
            // physical channel select option
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption option = optionSource.getOption("physicalChanSelect");

            // The enable state and the option are both checked for each child. A child whose
            // sub-condition is missing or not effective, or that lacks the option, is skipped.
            if ((virChanEnableStingCondition != null) && virChanEnableStingCondition.getEffective()
                    && (option != null) && option.isActive(phyChan)) {
                return true;
            }
        }

        return false;
    }

    protected AbstractVirChanEnableStingCondition getVirChanEnableCondition(String channel) {
        if ((channel == null) || channel.isEmpty()) {
            return null;
        }

        for (ICondition subCondition : getChildren()) {
            AbstractVirChanEnableStingCondition virChanEnableStingCondition = (AbstractVirChanEnableStingCondition) subCondition;

            if ((null != virChanEnableStingCondition)
                    && (String.format(Locale.getDefault(), "%02d", Integer.valueOf(virChanEnableStingCondition.getChannel())).equals(channel))) {
                return virChanEnableStingCondition;
            }
        }

        return null;
    }

    /**
     * Returns the physicalChanSelect option of the first virtual channel, in child order, whose
     * enable sub-condition is effective, whether or not phyChan is active there. If that child has
     * no such option, the result is null and later children are not tried.
     */
    protected IOption getValidPhyChanSelectOption() {
        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            // binding condition
            String channel = child.getChannel(ChannelLevel.Level1);
            AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);

            if ((virChanEnableStingCondition != null) && virChanEnableStingCondition.getEffective()) {
                IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
                IOption option = optionSource.getOption("physicalChanSelect");

                return option;
            }
        }
        return null;
    }

    @Override
    public IFalseOperation getFalseOperation() {
        return new FalseOperation();
    }

    @Override
    public ITrueOperation getTrueOperation() {
        return new TrueOperation();
    }

    /**
     * Switches the physical channel selection away from the configured physical channel.
     */
    private class FalseOperation implements IFalseOperation {

        public String getOptionName() {
            // The option is looked up again on every call rather than cached, so the name follows
            // whichever virtual channel is enabled first at that moment.
            IOption optPhyChanSelect = getValidPhyChanSelectOption();

            if (optPhyChanSelect != null) {
                return optPhyChanSelect.getName();
            }
            return null;
        }

        public String getSelectionName() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();

            if (optPhyChanSelect != null) {
                for (IItem subItem : optPhyChanSelect.getItems()) {
                    // Picks the first item, in option order, whose id differs from phyChan. With
                    // items X, Y, Z and phyChan X this gives Y; with phyChan Y it gives X.
                    if (!subItem.getId().equals(phyChan)) {
                        return subItem.getName();
                    }
                }
            }
            return null;
        }

        public void run() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();

            if (optPhyChanSelect != null) {
                for (IItem subItem : optPhyChanSelect.getItems()) {
                    if (!subItem.getId().equals(phyChan)) {
                        // Selects the same item that getSelectionName reports, since both take the
                        // first non-matching id. The loop stops there, so only one selection is
                        // made.
                        optPhyChanSelect.setSelection(subItem.getId());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Selects the configured physical channel.
     */
    private class TrueOperation implements ITrueOperation {

        public String getOptionName() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();

            if (optPhyChanSelect != null) {
                return optPhyChanSelect.getName();
            }
            return null;
        }

        public String getSelectionName() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();

            if (optPhyChanSelect != null) {
                for (IItem subItem : optPhyChanSelect.getItems()) {
                    // Returns null when no item id equals phyChan, and run then leaves the
                    // selection unchanged.
                    if (subItem.getId().equals(phyChan)) {
                        return subItem.getName();
                    }
                }
            }
            return null;
        }

        public void run() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();

            if (optPhyChanSelect != null) {
                for (IItem subItem : optPhyChanSelect.getItems()) {
                    if (subItem.getId().equals(phyChan)) {
                        optPhyChanSelect.setSelection(subItem.getId());
                        break;
                    }
                }
            }
        }
    }

}
