/*
 * Shared range-checked calculation for a numeric SOMC item. Subclasses set minValue and maxValue
 * in initMinMaxValue, which this constructor calls. The three overrides then turn the item's input
 * into a register value and a displayed actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * The AbstractSOMCValueCalculator class.
 * 
 */
public abstract class AbstractSOMCValueCalculator extends AbstractItemValueCalculator {

    protected long minValue;
    
    protected long maxValue;

    /**
     * The constructor of AbstractSOMCValueCalculator.
     */
    public AbstractSOMCValueCalculator() {
        initMinMaxValue();
    }
    
    /**
     * Init min-value and max-value.
     */
    protected abstract void initMinMaxValue();

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    protected void calculateInput() {
        calculateLongInput(getItem().getInput(), maxValue, minValue);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
     * AbstractItemValueCalculator#calculateRegisterValue()
     */
    protected void calculateRegisterValue() {
        setRegisterValue((long) getInput());
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
     * AbstractItemValueCalculator#calculateActualInput()
     */
    protected void calculateActualInput() {
        IIssue issue = getIssue();
        if (issue != null && issue.getType() == SeverityType.Error) {
            // When the input has an error-severity issue, the item's default input is shown
            // instead of the rejected value. Otherwise the input is shown as a decimal long, for
            // example 511 gives "511".
            setActualInput(getItem().getDefaultInput());
        } else {
            setActualInput(Long.toString((long) getInput()));
        }
    }
}
