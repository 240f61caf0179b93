/*
 * Validates a compare value against the current timer period. registerCalculateTriggers reads the
 * GPT mode from the allocator filter's "Mode" option and looks up the peer clock socket and the
 * clock source, timer period and unit options. It registers them as triggers so that changing any
 * of them recalculates this item. calculateInput parses the text and calls setRange to derive max
 * from the period register computed by CalculateTmPrdRegIP2. It then classifies the value against
 * [min, max]. setRange depends on the fields filled in during trigger registration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import java.util.Collection;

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

public class CompareValueCalculatorIP2 extends AbstractItemValueCalculator {

    protected int min = 1;
    protected long max;

    protected IInputSocket inputCClock;
    protected IOption optCLKSRC;
    protected IOption optTMRPRD;
    protected IOption optUnit;
    protected String gptMode;
    protected long maxPeriod;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // The filter is reached through the item's option peers and the allocator context, and it
        // is cast to AbstractFilter.
        IAllocatableOptionSource peers = getItem().getOption().getPeers();
        AbstractFilter st = (AbstractFilter) peers.getAllocatable().getAllocator().getContext().getFilter();
        Collection<FilterOption> optList = st.getOptions();
        // The loop stops at the first "Mode" option. If there is none, gptMode stays null.
        for (FilterOption opt:optList){
            if(opt.getId().equals("Mode")){
                gptMode = opt.getSelection().getId();
                break;
            }
        }
        inputCClock = getPCLK(peers);
        optCLKSRC = peers.getOption("ClkSrc");
        optTMRPRD = peers.getOption("TmrPrd");
        optUnit = peers.getOption("GptUnit");
        registerCalculateTrigger(inputCClock);
        // The timer period and unit options are registered only when present. The clock socket and
        // the clock source are registered unconditionally.
        if(optTMRPRD != null){
            registerCalculateTrigger(optTMRPRD.getSelection());
        }
        registerCalculateTrigger(optCLKSRC);
        if(optUnit != null){
            registerCalculateTrigger(optUnit);
        }
    }

    /**
     * Get PCLK input socket
     *
     * @param peers
     *            The option source
     * @return PCLK input socket
     */
    protected IInputSocket getPCLK(IAllocatableOptionSource peers) {
        // Overriding this changes which peer socket supplies the count clock for both the triggers
        // and the period calculation.
        return peers.getInputSocket("CountClockC");
    }

    protected void calculateInput() {
        IItem item = getItem();
        long intInput;
        String stringInput = item.getInput().trim();
        // Check number format
        try {
            if (stringInput.startsWith("0x")) {
                intInput = Long.parseLong(stringInput.substring(2), 16);
            } else {
                intInput = Long.parseLong(stringInput);
            }
        } catch (NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }

        // The range is computed only after the parse succeeds and before the range check, so max
        // reflects the current period settings.
        setRange();
        setInput(intInput);

        if (intInput >= min && intInput <= max) {
            RangeInformation issue = new RangeInformation();
            issue.setRange(Long.toString(max), Long.toString(min));
            setIssue(issue);
        } else {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(Long.toString(max), Long.toString(min));
            setIssue(issue);
        }
    }

    protected void setRange() {
        ISMCProject smcProject = getItem().getOption().getPeers().getAllocatable().getAllocator().getContext().getProject();
        maxPeriod = GPTConstants.getMaxPeriod(smcProject);
        long period;

        // For every mode except "SawPwm2", max is one below the period register. For example, a
        // period of 999 gives a max of 998, a period of 0 or 1 gives 1, and a negative period
        // gives maxPeriod - 1. In "SawPwm2", max is the project's full maxPeriod.
        if(!gptMode.equals("SawPwm2")){
        period = CalculateTmPrdRegIP2.calulateReg(gptMode, inputCClock, optCLKSRC, optTMRPRD, optUnit, smcProject);
        if(period < 0){
            max = maxPeriod - 1;
        } else if(period < 2) {
            max = 1;
        } else {
            max = period - 1;
        }

        } else {
            max = maxPeriod;
        }
    }

    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        // The stored input is a double, so it is rounded to a long register value.
        long registerValue = Math.round(doubleInput);
        setRegisterValue(registerValue);
    }

    protected void calculateActualInput() {
        long registerValue = getRegisterValue();
        setActualInput(Long.toString(registerValue));
    }
}
