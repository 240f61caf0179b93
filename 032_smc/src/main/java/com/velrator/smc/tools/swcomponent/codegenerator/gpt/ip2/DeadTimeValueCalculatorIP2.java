/*
 * Checks the dead-time value a user types for one GPT dead-time item and derives its register
 * value. registerCalculateTriggers reads the GPT mode from the context filter, collects the clock
 * socket and peer options, and registers them so that a change to any of them re-runs the
 * calculation. calculateInput parses the text and asks setRange for bounds based on the mode,
 * timer period and compare value. It then attaches either an in-range or an out-of-range issue.
 * The register value is the input rounded, and the actual input shown is that register value in
 * decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Dead Time Calculator class
 * 
 */
public class DeadTimeValueCalculatorIP2 extends AbstractItemValueCalculator {

    /**
     * min stays 0, while max is recomputed by setRange on each calculateInput call.
     */
    protected int min = 0;
    protected long max;
    protected IInputSocket inputCClock;

    protected IOption optCLKSRC;
    protected IOption optTMRPRD;
    protected IOption optUnit;

    protected IOption optGTCCRAVAL;
    protected IOption optCNTDIR;
    protected IOption optDTSameVal;
    protected IOption optGTDVn;
    protected String gptMode;
    protected long maxPeriod;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        AbstractFilter filter = (AbstractFilter) source.getAllocatable().getAllocator().getContext()
                .getFilter();
        // The first option with id "Mode" wins, and gptMode stays null when the filter has none.
        for (FilterOption option : filter.getOptions()) {
            if (option.getId().equals("Mode")) {
                gptMode = option.getSelection().getId();
                break;
            }
        }
        inputCClock = getPCLK(source);
        optCLKSRC = source.getOption("ClkSrc");
        optTMRPRD = source.getOption("TmrPrd");
        optUnit = source.getOption("GptUnit");
        optGTCCRAVAL = source.getOption("GtccraVal");
        optCNTDIR = source.getOption("CntDir");
        optDTSameVal = source.getOption("GTDVUDSameVal");
        // The item's own option tells setSawOneShotMaxValue which direction, up value or down
        // value, this item edits.
        optGTDVn = getItem().getOption();

        // The selections of TmrPrd and GtccraVal are registered, not only the options, so changes
        // to their values also re-run the calculation.
        registerCalculateTrigger(inputCClock);
        registerCalculateTrigger(optTMRPRD.getSelection());
        registerCalculateTrigger(optCLKSRC);
        registerCalculateTrigger(optUnit);
        registerCalculateTrigger(optGTCCRAVAL.getSelection());
        registerCalculateTrigger(optCNTDIR);
        registerCalculateTrigger(optDTSameVal);
    }

    /**
     * Protected hook so that a subclass can take the count clock from another socket name.
     */
    protected IInputSocket getPCLK(IAllocatableOptionSource source) {
        return source.getInputSocket("CountClockC");
    }

    @Override
    protected void calculateInput() {

        IItem item = getItem();

        String stringInput = item.getInput().trim();
        long intInput;
        try {
            // Only a lowercase "0x" prefix selects hex, so "0X1F" goes to decimal parsing and
            // fails.
            if (stringInput.startsWith("0x")) {
                intInput = Long.parseLong(stringInput.substring(2), 16);
            } else {
                intInput = Long.parseLong(stringInput);
            }
        } catch (NumberFormatException e) {
            // When parsing fails, the input is left unset and no range is computed.
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }

        setRange();

        setInput(intInput);

        // Both bounds are inclusive, and the issue receives max first, then min.
        if (intInput >= min && intInput <= max) {
            RangeInformation issue = new RangeInformation();
            issue.setRange(Long.toString(max), Long.toString(min));
            setIssue(issue);
            return;
        }
        OutRangeIssue issue = new OutRangeIssue();
        issue.setRange(Long.toString(max), Long.toString(min));
        setIssue(issue);
    }

    protected void setRange() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        ISMCProject project = source.getAllocatable().getAllocator().getContext().getProject();
        maxPeriod = GPTConstants.getMaxPeriod(project);
        // check if value is error, period will be maxPeriod - 1
        long period = CalculateTmPrdRegIP2.calulateReg(gptMode, inputCClock, optCLKSRC, optTMRPRD, optUnit, project);
        if (period < 0) {
            period = maxPeriod - 1;
        }
        long gtccra = CalculateTmPrdRegIP2.parseLongValue(optGTCCRAVAL.getSelection().getInput());
        // In any mode other than the three triangle modes and saw one-shot, max keeps the value
        // from the previous call, which is 0 on a fresh instance.
        if (gptMode.equals("TrianglePwm1")
                || gptMode.equals("TrianglePwm2")
                || gptMode.equals("TrianglePwm3")) {
            // For example, gtccra 300 gives max 299.
            max = gtccra - 1;
        } else if (gptMode.equals("SawOneShotMode")) {
            setSawOneShotMaxValue(period, gtccra);
        }
        // This clamp keeps a zero or small compare value from producing a negative upper bound.
        if (max < 0) {
            max = 0;
        }
    }

    private void setSawOneShotMaxValue(long period, long gtccra) {
        // When the same value is used for both directions, the bound must fit both sides of the
        // compare point: period 1000 and gtccra 300 give min(299, 699) = 299.
        if (optDTSameVal.isActive("Enable")) {
            if ((gtccra - 1) < (period - gtccra - 1)) {
                max = gtccra - 1;
            } else {
                max = period - gtccra - 1;
            }
        } else {
            // The up value during up counting, or the down value during down counting, is limited
            // by gtccra - 1, and the other pairings by period - gtccra - 1.
            if (((optGTDVn.getId()).equals("GTDVUVal") && optCNTDIR.isActive("UpCnt"))
                    || ((optGTDVn.getId()).equals("GTDVDVal") && optCNTDIR.isActive("DwnCnt"))) {
                max = gtccra - 1;
            } else {
                max = period - gtccra - 1;
            }
        }
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        // Math.round takes the nearest whole count and rounds ties up.
        long registerValue = Math.round(doubleInput);
        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        long registerValue = getRegisterValue();
        setActualInput(Long.toString(registerValue));
    }

}
