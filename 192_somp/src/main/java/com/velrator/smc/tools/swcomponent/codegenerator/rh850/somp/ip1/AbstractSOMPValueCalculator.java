/*
 * Base for item calculators that check a long input against a range supplied by the subclass and
 * copy that input into the register value. When the item has an error-level issue, the actual
 * input falls back to the item's default input; otherwise it is the input written in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractSOMPValueCalculator extends AbstractItemValueCalculator {

    protected long minValue;

    protected long maxValue;

    public AbstractSOMPValueCalculator() {

        initMinMaxValue();
    }

    protected abstract void initMinMaxValue();

    @Override
    protected void calculateInput() {
        
        // The bounds are passed maximum first, then minimum.
        calculateLongInput(getItem().getInput(), maxValue, minValue);
    }

    @Override
    protected void calculateRegisterValue() {

        setRegisterValue((long) getInput());
    }

    @Override
    protected void calculateActualInput() {

        IIssue issue = getIssue();
        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(getItem().getDefaultInput());
        } else {
            setActualInput(Long.toString((long) getInput()));
        }
    }
}
