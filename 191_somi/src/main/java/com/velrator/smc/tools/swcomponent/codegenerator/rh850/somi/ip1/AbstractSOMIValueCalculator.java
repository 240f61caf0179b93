/*
 * Range-checks the long input of a dynamic item and feeds it to the register value. Each subclass
 * sets minValue and maxValue in initMinMaxValue, which runs from the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractSOMIValueCalculator extends AbstractItemValueCalculator {

    protected long minValue;
    protected long maxValue;

    public AbstractSOMIValueCalculator() {
        initMinMaxValue();
    }

    protected abstract void initMinMaxValue();

    /**
     * Gets the input for dynamic item.
     *
     */
    protected void calculateInput() {
        // Passes the maximum before the minimum.
        calculateLongInput(getItem().getInput(), maxValue, minValue);
    }

    /**
     * Calculates the input for register.
     *
     */
    protected void calculateRegisterValue() {
        // The register value is the checked input narrowed to long.
        setRegisterValue((long) getInput());
    }

    /**
     * Get the default input value for register dynamic items.
     *
     */
    protected void calculateActualInput() {
        IIssue issue = getIssue();
        // If an error issue is present, the item's default input is used instead of the rejected
        // value.
        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(getItem().getDefaultInput());
        } else {
            setActualInput(Long.toString((long) getInput()));
        }
    }

}
