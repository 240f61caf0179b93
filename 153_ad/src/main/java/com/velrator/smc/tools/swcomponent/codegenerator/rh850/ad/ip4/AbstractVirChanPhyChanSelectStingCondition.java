/*
 * Decides whether the physical channel `phyChan` is picked in the "physicalChanSelect" option of
 * any ADCJ_VIRTUAL_CHANNEL child whose matching sting enable sub-condition is effective. The
 * constructor stores `phyChan` and then calls the subclass hook that adds those sub-conditions as
 * children. `getVirChanEnableCondition` pairs each virtual channel with its sub-condition by
 * two-digit channel number. The true and false operations look up the target option again on every
 * call through `getValidPhyChanSelectOption`. They then select `phyChan` or some other item in it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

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

/**
 * Condition for physical channel select, define the relationship between virtual channel enable sting and physical channel select
 * For how it works, see AbstractVirChanPhyChanSelectBdingCondition
 *
 */
public abstract class AbstractVirChanPhyChanSelectStingCondition extends AbstractComplexCondition {

    /**
     * Item id that option items are compared against and that is passed to `isActive`. A null or
     * empty value registers no triggers and makes `calculateEffective` always false.
     */
    protected String phyChan;

    /**
     * Constructor
     */
    public AbstractVirChanPhyChanSelectStingCondition(String phyChan) {
        // Assigned before the hook runs so that `addVirChanEnableConditions` overrides can already
        // read `phyChan`.
        this.phyChan = phyChan;
        addVirChanEnableConditions();
    }

    /**
     * Add virtual channel enable sting condition
     */
    abstract protected void addVirChanEnableConditions();

    /**
     * Register condition trigger
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        // Without a physical channel nothing can match, so the loop below would only register
        // triggers that cannot change the result.
        if (phyChan == null || phyChan.isEmpty()) {
            return;
        }
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            // Only virtual channel children that have a physicalChanSelect option are registered
            // as triggers; other child types and channels without the option are skipped.
            IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
            if (optPhyChanSelect == null) {
                continue;
            }
            this.registerConditionTrigger(optPhyChanSelect);
        }
    }

    /**
     * For each virtual channel, check physical channel select against the physical channel
     * @return <ul><li><b>True</b>:  Physical Channel select is valid</li><li><b>False</b>: Physical Channel select is invalid</li></ul>
     */
    protected boolean calculateEffective() {
        if (this.phyChan == null || this.phyChan.isEmpty()) {
            return false;
        }
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            // This string is matched against sub-condition channels formatted as two digits, so
            // channel 5 only pairs with the string "05".
            String channel = child.getChannel(ChannelLevel.Level1);
            AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption option = optionSource.getOption("physicalChanSelect");
            // A virtual channel counts only if it has a matching sub-condition that is currently
            // effective and has the option. The first such channel whose option has `phyChan`
            // active makes the result true.
            if (virChanEnableStingCondition == null || !virChanEnableStingCondition.getEffective() || option == null) {
                continue;
            }
            if (option.isActive(this.phyChan)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the correct virtual channel enable sting condition according virtual channel number
     * @param channel virtual channel number
     * @return AbstractVirChanEnableStingCondition
     */
    protected AbstractVirChanEnableStingCondition getVirChanEnableCondition(String channel) {
        if (channel == null || channel.isEmpty()) {
            return null;
        }
        for (ICondition subCondition : getChildren()) {
            // Every child is cast, so each sub-condition added by `addVirChanEnableConditions`
            // must be an `AbstractVirChanEnableStingCondition`, or the cast throws
            // ClassCastException.
            AbstractVirChanEnableStingCondition virChanEnableStingCondition = (AbstractVirChanEnableStingCondition) subCondition;
            if (virChanEnableStingCondition == null) {
                continue;
            }
            // For example, channel 7 becomes "07" and channel 12 stays "12"; a number of 100 or
            // more gives three digits.
            String strChan = String.format(Locale.getDefault(), "%02d", virChanEnableStingCondition.getChannel());
            if (strChan.equals(channel)) {
                return virChanEnableStingCondition;
            }
        }
        return null;
    }

    /**
     * Find the correct physical channel select option
     * @return option physical channel select
     */
    private IOption getValidPhyChanSelectOption() {
        // Returns the option of the first virtual channel, in child order, whose sub-condition is
        // effective, whether or not that option selects `phyChan`. It returns null when no such
        // channel exists, or when that channel has no physicalChanSelect option.
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            String channel = child.getChannel(ChannelLevel.Level1);
            AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);
            if (virChanEnableStingCondition == null || !virChanEnableStingCondition.getEffective()) {
                continue;
            }
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            return optionSource.getOption("physicalChanSelect");
        }
        return null;
    }

    /**
     * Operation selecting a physical channel other than this one
     */
    @Override
    public IFalseOperation getFalseOperation() {
        return new FalseOperation();
    }

    /**
     * Moves the selection away from `phyChan`. Its name and run methods agree on the target
     * because both take the first item whose id differs.
     */
    private class FalseOperation implements IFalseOperation {

        public String getOptionName() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();
            if (optPhyChanSelect != null) {
                return optPhyChanSelect.getName();
            }
            return null;
        }

        public String getSelectionName() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();
            if (optPhyChanSelect == null) {
                return null;
            }            

            // For example, items A, B and C with `phyChan` B give A, and with `phyChan` A give B.
            // The result is null if no item differs from `phyChan`.
            for (IItem subItem : optPhyChanSelect.getItems()) {
                if (subItem.getId().equals(phyChan)) {
                    continue;
                }
                return subItem.getName();
            }
            return null;
        }

        public void run() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();
            if (optPhyChanSelect == null) {
                return;
            }            

            for (IItem subItem : optPhyChanSelect.getItems()) {
                if (subItem.getId().equals(phyChan)) {
                    continue;
                }
                // The break stops after the first non-matching item, so exactly one `setSelection`
                // call is made, or none if every item equals `phyChan`.
                optPhyChanSelect.setSelection(subItem.getId());
                break;
            }
        }

    }

    /**
     * Operation selecting this physical channel
     */
    @Override
    public ITrueOperation getTrueOperation() {
        return new TrueOperation();
    }

    /**
     * Sets the selection to `phyChan` in the same option the false operation would change.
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
            if (optPhyChanSelect == null) {
                return null;
            }            

            // Returns the display name of the item whose id equals `phyChan`, or null if the
            // option has no such item.
            for (IItem subItem : optPhyChanSelect.getItems()) {
                if (subItem.getId().equals(phyChan)) {
                    return subItem.getName();
                }
            }
            return null;
        }

        public void run() {
            IOption optPhyChanSelect = getValidPhyChanSelectOption();
            if (optPhyChanSelect == null) {
                return;
            }            

            for (IItem subItem : optPhyChanSelect.getItems()) {
                if (subItem.getId().equals(phyChan)) {
                    // Selecting by id means run only changes the option when `phyChan` is one of
                    // its item ids; otherwise the selection is left as it was.
                    optPhyChanSelect.setSelection(subItem.getId());
                    break;
                }
            }
        }

    }

}
