/*
 * Computes the lower bound item of an A/D range and keeps it strictly below the upper bound item.
 * registerCalculateTriggers binds the "upperBoundValue" selection as a trigger, so this value is
 * recomputed whenever the upper bound changes. calculateInput first checks the upper bound for
 * errors, then validates this input between rangeMinDefault and the upper value minus one. The
 * register value is the validated input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * A/D lower value calculator.
 */
public class ADLowerValueCalculator extends AbstractItemValueCalculator {
    
    /** The item AD upper limit input. */
    protected DynamicItem itmADULInput;
    

    /** The int range min default. */
    protected int rangeMinDefault = 0;
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
     */    
    @Override
    protected void registerCalculateTriggers() {
        // The superclass triggers are registered first so they stay in place alongside the
        // upper-bound trigger.
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        // The upper-bound selection must be a DynamicItem, or this cast throws ClassCastException.
        this.itmADULInput = (DynamicItem)optionSource.getOption("upperBoundValue").getSelection();
        this.registerCalculateTrigger(this.itmADULInput);
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */    
    @Override
    protected void calculateInput() {
        //check upper limit value
        IIssue adulIssue = this.itmADULInput.getAdapter(IItemIssueChecker.class).getIssue();
        // Only an Error-severity issue on the upper bound stops the calculation. Warnings fall
        // through to the range check.
        if(adulIssue != null && adulIssue.getType() == SeverityType.Error) {
            DependInputRangeIssue issue = new DependInputRangeIssue();
            issue.setParam(Messages.errMsgADULInvalid);
            // The dependency error replaces any range check, because a broken upper bound leaves
            // no usable maximum.
            this.setIssue(issue);
            return;
        }
        try {
            // The maximum is the upper value minus one. For example, upper "200" allows 0 through
            // 199.
            this.calculateIntInput(
                    this.getItem().getInput(),
                    parseIntInput(this.itmADULInput.getInput()) - 1,
                    this.rangeMinDefault);
        } 
        catch (Exception e) {
            // Any exception here, including a non-integer upper-bound text, is reported as an
            // integer-format issue.
            this.setIssue(new IntegerFormatIssue());
        }
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */    
    @Override
    protected void calculateActualInput() {
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */    
    @Override
    protected void calculateRegisterValue() {
        // The input is truncated to a long. For example, 199.0 becomes 199.
        this.setRegisterValue((long) this.getInput());
    }
}
