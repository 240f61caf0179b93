/*
 * Validates the user's timer period entry, given as a count or in ms, us or ns, against a range
 * set by the GPT mode and count clock. It then turns the entry into a register value and the
 * period actually achieved. registerCalculateTriggers reads the filter's Mode once and fetches the
 * clock socket, ClkSrc and GptUnit. calculateInput parses the text, builds min and max, and
 * reports a format, out-of-range or range-information issue. The register value and actual input
 * both go through CalculateTmPrdReg with the item's own option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TmPeriodValueCalculator 
    extends AbstractItemValueCalculator 
{

    /** {@inheritDoc} */
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource peers = getItem().getOption().getPeers();
        AbstractFilter filter = (AbstractFilter) peers.getAllocatable().getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                gptMode = opt.getSelection().getId();
                break;
            }
        }
        inputAClock = peers.getInputSocket("CountClockA");
        optCLKSRC = peers.getOption("ClkSrc");
        optUNIT = peers.getOption("GptUnit");
        
        registerCalculateTrigger(inputAClock);
        registerCalculateTrigger(optCLKSRC);
        registerCalculateTrigger(optUNIT);
    }
    
    /** {@inheritDoc} */
    protected void calculateInput() {
        String stringInput = getItem().getInput();
        // A negative parse result is treated as unreadable text: a format issue is set and no
        // input is stored.
        double doubleInput = 0;
        if (optUNIT.isActive("Count")) {
            doubleInput = CalculateTmPrdReg.parseIntegerValue(stringInput);
            if (doubleInput < 0) {
                IntegerFormatIssue issue = new IntegerFormatIssue();
                setIssue(issue);
                return ;
            }
        } 
        else {
            doubleInput = CalculateTmPrdReg.parseDoubleValue(stringInput);
            if (doubleInput < 0) {
                DoubleFormatIssue issue = new DoubleFormatIssue();
                setIssue(issue);
                return ;
            }
        }

        // The bounds must be computed before the check because they depend on unit, mode and
        // clock. The input is stored even when it then fails the range check.
        setRange();
        setInput(doubleInput);
        
        // Both ends are allowed; for example, in SawPwmMode with unit Count, 2 and 65536 pass and
        // 65537 gives OutRangeIssue.
        if (doubleInput < min || doubleInput > max) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(df.format(max), df.format(min));
            setIssue(issue);
            return ;
        } 
        else {
            setRangeInfor();
            return ;
        }
    
    }
    
    /**
     * Count and ns bounds are shown as whole numbers by truncation; ms and us use the current df
     * pattern.
     */
    private void setRangeInfor() {
        RangeInformation issue = new RangeInformation();
        if (optUNIT.isActive("Count") || optUNIT.isActive("ns")) {
            issue.setRange(Integer.toString((int)max), Integer.toString((int)min));
        }
        else {
            issue.setRange(df.format(max), df.format(min));
        }

        setIssue(issue);
    }
    
    private void setRange() {
        // Count bounds run from 2 to 0x10000 (65536) in the two saw modes, and from 2 to 0x1FFFE
        // (131070) otherwise.
        if (optUNIT.isActive("Count")) {
            min = 2; 
            if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
                max = 0x10000;
            }
            else {
                max = 0x1FFFE;
            }
        }
        else {
            calculateDoubleRange();
        }
    }
    
    private void calculateDoubleRange() {
        // Time bounds divide the same count limits by gptClk and round each through df. For
        // example, gptClk 32 with unit us gives min 2/32 = 0.0625, stored as 0.063, and max
        // 65536/32 = 2048.
        gptClk = CalculateTmPrdReg.calculateGPTFreq(inputAClock, optCLKSRC);
        // df must match the unit before the bounds are rounded: six decimals for ms, three for us,
        // none for ns.
        setDF();
        if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
            if (optUNIT.isActive("ms")) {
                // ms bounds are the us bounds divided by 1000; for example, max 65536/32/1000 =
                // 2.048.
                min = Double.valueOf(df.format((double)2 / gptClk / 1000));
                max = Double.valueOf(df.format((double)0x10000 / gptClk / 1000));
            }
            else if (optUNIT.isActive("us")) {
                min = Double.valueOf(df.format((double)2 / gptClk));
                max = Double.valueOf(df.format((double)0x10000 / gptClk)); 
            }
            else if (optUNIT.isActive("ns")) {
                // ns bounds are the us bounds times 1000, since 2 * 500 = 1000. With the 0
                // pattern, 2000/32 = 62.5 rounds half-even to 62.
                min = Double.valueOf(df.format(((double)2000 / gptClk)));
                max = Double.valueOf(df.format(((double)0x10000 * 2 * 500) / gptClk)); 
            }
        }
        else {
            if (optUNIT.isActive("ms")) {
                min = Double.valueOf(df.format((double)2 / gptClk / 1000));
                max = Double.valueOf(df.format((double)0x1FFFE / gptClk / 1000)); 
            }
            else if (optUNIT.isActive("us")) {
                min = Double.valueOf(df.format((double)2 / gptClk));
                max = Double.valueOf(df.format((double)0x1FFFE / gptClk)); 
            }
            else if (optUNIT.isActive("ns")) {
                min = Double.valueOf(df.format(((double)2000 / gptClk)));
                max = Double.valueOf(df.format(((double)0x1FFFE * 2 * 500) / gptClk)); 
            }
        }
        
    }

    private void setDF() {
        if (optUNIT.isActive("ms")) {
            // This replaces the shared df, which the range messages and calculateActualInput later
            // use as well.
            df = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.ENGLISH));
        }
        else if (optUNIT.isActive("us")) {
            df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
        }
        else if (optUNIT.isActive("ns")) {
            df = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
        }
    }

    /** {@inheritDoc} */
    protected void calculateRegisterValue() {
        // The item's own option is passed as the period source.
        int tmPrdReg = CalculateTmPrdReg.calulateReg(gptMode, inputAClock, optCLKSRC, getItem().getOption(), optUNIT);
        setRegisterValue(tmPrdReg);
    }
    
    /** {@inheritDoc} */
    protected void calculateActualInput() {
        int regVal = CalculateTmPrdReg.calulateReg(gptMode, inputAClock, optCLKSRC, getItem().getOption(), optUNIT);
        // Count shows counts rather than the raw register: for example, register 99 shows 100 in
        // the saw modes and 198 otherwise.
        if (optUNIT.isActive("Count")) {
            if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
                setActualInput(Integer.toString(regVal + 1));
            }
            else {
                setActualInput(Integer.toString(regVal * 2));
            }
        }
        else {
            // Time units convert the stored register value back through the clock and format it
            // with df, so calculateRegisterValue must have run first.
            setActualInput(String.format(df.format(CalculateTmPrdReg.calculateActualInput(gptMode, 
                    getRegisterValue(), CalculateTmPrdReg.calculateGPTFreq(inputAClock, optCLKSRC), optUNIT))));
        }
    }
    
    private DecimalFormat df =
            new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    
    private IInputSocket inputAClock;
    
    private IOption optCLKSRC;
    
    private IOption optUNIT;
    
    /**
     * Holds the count clock from the last time-range calculation; it is not refreshed when the
     * unit is Count.
     */
    private double gptClk;
    
    /**
     * min and max hold the bounds from the last setRange, already rounded to df's precision for
     * time units.
     */
    private double min;
    
    private double max;
    
    private String gptMode;
}
