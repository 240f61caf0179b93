/*
 * Validates a typed compare match value against the register cycle derived from the timer cycle
 * setting, and records either an error issue or range information. It extends the base
 * calculator's triggers with the output enable and both compare enable options, so the check
 * reruns when any of them changes. Parsing accepts decimal or 0x-prefixed hex. Compare value 1
 * with output enabled must equal the cycle exactly, and every accepted value must lie between 0
 * and the cycle.
 */
package com.velrator.smc.swc.cg.rx.lpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.CompareMatchValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CompareMatchValueCalculatorExtends extends CompareMatchValueCalculator {

    //-----------------------------------------------------------------------
    // Override methods
    //-----------------------------------------------------------------------
    /** Register calculate trigger */
    @Override
    protected void registerCalculateTriggers() {
        // The base triggers are kept, and the three enable options are added so a toggle
        // revalidates the current value.
        super.registerCalculateTriggers();
        // for PWM
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        IOption optPWMEnable = options.getOption("enablelptoutput");//$NON-NLS-1$
        registerCalculateTrigger(optPWMEnable);
        // for comparevalue
        IOption optCmpVal = options.getOption("enablecomparevalue0");//$NON-NLS-1$
        registerCalculateTrigger(optCmpVal);
        IOption optCmpVal1 = options.getOption("enablecomparevalue1");//$NON-NLS-1$
        registerCalculateTrigger(optCmpVal1);
    }

    /**
     * Calculate a integer input value.<br>
     * ex."10" --> 10, ex.0x12 -->18, a non-integer input --> IntegerFormatIssue
     */
    @Override
    protected void calculateIntegerInput() {
        IItem item = getItem();
        String strInput = item.getInput().trim();
        // Parsed as a long but held as a double so it can be compared with the cycle and passed to
        // setInput.
        double input;
        try {
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) { //$NON-NLS-1$ //$NON-NLS-2$
                // "0x1F" gives 31. A prefix with no digits, such as "0x", throws and is reported
                // as an IntegerFormatIssue.
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                input = Long.parseLong(strInput);
            }
        } catch (NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }

        long regCycleValue;
        // optUnit and optTimerCycleValue are inherited. With the "count" unit the cycle text is
        // read as an integer register value, and otherwise it goes through the double conversion.
        if (optUnit.isActive("count")) { //$NON-NLS-1$
            regCycleValue = getIntegerInputReg(optTimerCycleValue.getInput());
        } else {
            regCycleValue = getDoubleInputReg(optTimerCycleValue.getInput());
        }
        // PWM Setting
        if (!item.getOption().getId().equals("comparevalue0")) {//$NON-NLS-1$
            IAllocatableOptionSource options = getItem().getOption().getPeers();
            boolean isEnablePwmMode = options.getOption("enablelptoutput").getEnabled();//$NON-NLS-1$
            IItem itemTemp = options.getOption("enablelptoutput").getSelection();//$NON-NLS-1$
            boolean isEnablePwmModeValue = itemTemp.getId().equals("Enable");//$NON-NLS-1$
            boolean isEnableCmpValue1 = options.getOption("enablecomparevalue1").getEnabled();//$NON-NLS-1$
            // All three conditions must hold: output enabled, output selection "Enable", and
            // compare value 1 enabled. The input must then equal the cycle exactly, so the
            // reported range has the cycle as both bounds. For example, with a cycle of 1000, an
            // input of 999 is rejected here.
            if (isEnablePwmMode && isEnablePwmModeValue && isEnableCmpValue1 && regCycleValue != input) {
                OutRangeIssue issue = new OutRangeIssue();
                issue.setRange(Long.toString(regCycleValue), Long.toString(regCycleValue));
                setIssue(issue);
                return;
            }
        }
        
        // Timer Setting
        if (input < 0 || regCycleValue < input) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(Long.toString(regCycleValue), Integer.toString(0));
            setIssue(issue);
            return;
        }
        // On success the parsed value is stored, and the earlier issue is replaced by
        // informational range data rather than an error.
        setInput(input);
        RangeInformation issue = new RangeInformation();
        issue.setRange(Long.toString(regCycleValue), Integer.toString(0));
        setIssue(issue);
    }
}
