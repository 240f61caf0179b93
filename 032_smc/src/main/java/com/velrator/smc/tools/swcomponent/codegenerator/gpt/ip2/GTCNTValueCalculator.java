/*
 * Sets the range for the counter initial value and GTDVU items before the inherited
 * CntInitValueCalculatorIP2 checks run, and recalculates whenever the timer period value changes.
 * updateMaxValue takes the project's maximum period as the default upper bound and picks a counter
 * width of 16 or 32 bits from it. calculate2 recomputes the input and falls back to the item
 * default on an error-level issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;

/**
 * Timer counter Calculator class
 * 
 */
public class GTCNTValueCalculator extends CntInitValueCalculatorIP2 {

    protected IItemValueListener itemValueListener = event -> calculate2();

    protected IDynamicItem valPeriod;
    protected long index;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource options = getItem().getOption().getPeers();

        if (options.getOption("TmrPrd") != null) {
            valPeriod = (IDynamicItem) options.getOption("TmrPrd").getSelection();
            valPeriod.addValueListener(itemValueListener);
        }
    }

    @Override
    protected void calculateInput() {
        updateMaxValue();
        // CntInit may not exceed the period value, and any other id keeps the project maximum.
        if (getItem().getId().equals("CntInit") && valPeriod != null) {
            max = valPeriod.getValue();
        } else if (getItem().getId().equals("GTDVU")) {
            min = 1;
            // GTDVU is capped both by half the period minus one and by the room the counter width
            // leaves above the period, with a floor of 1: period 1000 at 16 bits gives min(499,
            // 64535) = 499.
            long max1 = (valPeriod.getValue() / 2) - 1;
            long max2 = (long) (Math.pow(2, index) - 1) - valPeriod.getValue();
            max = (max1 < max2 ? max1 : max2);
            max = (max < min ? min : max);
        }

        super.calculateInput();
    }

    protected void calculate2() {
        calculateInput();
        IIssue issue = getIssue();
        if (issue != null && issue.getType() == SeverityType.Error) {
            setRegisterValue(getItem().getDefaultValue());
        } else {
            calculateRegisterValue();
        }
        calculateActualInput();
    }

    protected void updateMaxValue() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        ISMCProject project = source.getAllocatable().getAllocator().getContext().getProject();
        max = GPTConstants.getMaxPeriod(project);
        // A project maximum below 2^32 - 1 selects 16 bits; anything else selects 32.
        if (max < ((1L << 32) - 1)) {
            index = 16;
        } else {
            index = 32;
        }
    }
}
