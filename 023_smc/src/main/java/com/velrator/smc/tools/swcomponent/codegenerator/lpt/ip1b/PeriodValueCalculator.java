/*
 * Turns the timer cycle text into an LPT period register value and picks a format, out-of-range or
 * information issue. The value is either a raw count or a time in the unit chosen by the peer
 * option "timercycleunit". getIntegerInputReg and getDoubleInputReg return their outcome through
 * the shared fields strInputIssue and inputValue. calculateRegisterValue converts the stored input
 * to whole counts minus one. calculateActualInput converts that register back to the period
 * actually reached and its percent error, using the unitScale and cntClk values left by
 * updateCntClk.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.IPLPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class PeriodValueCalculator extends ClockSourceValueCalculator {

    protected IOption optUnit;
    /**
     * updateCntClk sets this to 1,000,000 for "ns", 1000 for "us" and 1.0 for any other unit; the
     * count for a period is period * cntClk / unitScale.
     */
    protected double unitScale;             //scale for "us" and "ns"
    protected double cntMin;                //The minimum period value(Update based on clock frequency)
    protected double cntMax;                //The maximum perido value(Update based on cloak fequency)


    protected String sCntMin;           //string of min period value with acutal value
    protected String sCntMax;           //string of max period value with acutal value
    protected String strError;
    protected String strInputIssue;         //Issue of error input.Could be "FORMAT_ISSUE" or "OUTRANGE_ISSUE"
    protected long defaultRegValue = 10000L;   //default register value is there is some issues in input
    protected double inputValue;


    /**
     * Adds optUnit as a calculate trigger next to the inherited ones; optUnit must be set here
     * before calculateInput or getCntActual reads it.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        optUnit = options.getOption("timercycleunit");
        registerCalculateTrigger(optUnit);
    }

    @Override
    protected void calculateInput() {
        // cntClk is refreshed first because updateCntClk, reached on the time-unit path, divides
        // by it to get the limits.
        cntClk = calculateClockValue();
        if (optUnit.isActive("count")) {
            calculateIntegerInput();
        } else {
            calculateDoubleInput();
        }
    }

    /**
     * Parses a decimal or 0x/0X hexadecimal count. Text such as "1.5" or "" throws
     * NumberFormatException and gives FORMAT_ISSUE, and either issue returns defaultRegValue.
     */
    protected long getIntegerInputReg(String strInput) {
        strInputIssue = "";

        try {
            //input symbol X and x in HEXA
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                inputValue = Long.parseLong(strInput.substring(2), 16);
            } else {
                inputValue = Long.parseLong(strInput);
            }
        } catch (java.lang.NumberFormatException e) {
            strInputIssue = "FORMAT_ISSUE";
            return defaultRegValue;     //default value 10000
        }
        //check range valid
        if (inputValue < 2.0 || inputValue > 65536.0) {
            strInputIssue = "OUTRANGE_ISSUE";
            return defaultRegValue;
        } else {
            // Counts 2 to 65536 map to register values 1 to 65535; for example "0x10" parses to 16
            // and gives 15, while "1" is out of range.
            return (long) (inputValue - 1);
        }

    }

    /**
     * Reads the outcome from strInputIssue, not from the returned register. The result is a format
     * issue, an out-of-range issue with the fixed SMAX/SMIN limits, or an information issue with
     * the same limits once the value is stored by setInput.
     */
    protected void calculateIntegerInput() {
        IItem item = getItem();
        String strInput = item.getInput().trim();
        getIntegerInputReg(strInput);

        if (strInputIssue.equals("FORMAT_ISSUE")) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
        } else if (strInputIssue.equals("OUTRANGE_ISSUE")) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(IPLPTConstants.SMAX, IPLPTConstants.SMIN);
            setIssue(issue);
        } else {
            setInput(inputValue);
            RangeInformation issue = new RangeInformation();
            issue.setRange(IPLPTConstants.SMAX, IPLPTConstants.SMIN);
            setIssue(issue);
        }
    }


    protected long getDoubleInputReg(String strInput) {
        long regValue;
        double afterN;
        updateCntClk();     //update clock frequency
        strInputIssue = "";

        try {
            //input symbol X and x in HEXA
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                //in hexa
                inputValue = Long.parseLong(strInput.substring(2), 16);
            } else {
                //only float
                if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
                    // Any letter rejects the text before parsing, so "1e3", "10f" or "NaN", which
                    // Double.parseDouble would accept, all become FORMAT_ISSUE.
                    strInputIssue = "FORMAT_ISSUE";
                    return defaultRegValue;
                }
                //convert string to float value
                inputValue = Double.parseDouble(strInput);
            }
        } catch (java.lang.NumberFormatException e) {
            strInputIssue = "FORMAT_ISSUE";
            return defaultRegValue;
        }
        //check range valid
        if (inputValue < cntMin || inputValue > cntMax) {//cntMin = 2 / Freq and cntMax = 65536 / Freq
            strInputIssue = "OUTRANGE_ISSUE";
            return defaultRegValue;
        } else {
            //set input to option
            setInput(inputValue);
            //calculate register value with eqution:
            afterN = (inputValue * cntClk) / unitScale;
            //round to nearest longValue
            regValue = Math.round(afterN) - 1;
            // Example: with cntClk 32 and unit "us", 100 gives 100 * 32 / 1000 = 3.2, rounded to
            // 3, so the register is 2.
            return regValue;
        }
    }

    protected void calculateDoubleInput() {
        IItem item = getItem();
        String strInput = item.getInput().trim();
        getDoubleInputReg(strInput);

        if (strInputIssue.equals("FORMAT_ISSUE")) {
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
        } else if (strInputIssue.equals("OUTRANGE_ISSUE")) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(sCntMax, sCntMin);
            setIssue(issue);
        } else {
            setInput(inputValue);
            RangeInformation issue = new RangeInformation();
            issue.setRange(sCntMax, sCntMin);
            setIssue(issue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        double input;
        long regValue;
        input = getInput();
        if (optUnit.isActive("count")) {
            regValue = (long) input - 1;
        } else {
            regValue = Math.round(input * cntClk / unitScale) - 1;
        }
        setRegisterValue(regValue);
    }

    /**
     * Builds "actual;error" from the register. With any issue other than information, the error
     * part is always zero.
     */
    @Override
    protected void calculateActualInput() {
        long regValue;
        double errorBR;
        double actualValue;
        String actInput;
        double input;
        regValue = getRegisterValue();
        input = getInput();

        IIssue issue = getIssue();
        if (issue != null && issue.getType() != SeverityType.Information) {
            input = regValue + 1;   // if range is not valid use regValue as input valua
        }

        if (optUnit.isActive("count")) {
            actInput = Long.toString(regValue + 1);
            errorBR = 0;
        } else {
            // Continuing the example, register 2 gives (2 + 1) * 1000 / 32 = 93.75, which is 6.25
            // percent away from the requested 100.
            actualValue = (regValue + 1) * unitScale / cntClk;
            errorBR = (100.0 * Math.abs(actualValue - input) / input);
            actInput = getCntActual(actualValue);
        }

        if (issue != null && issue.getType() != SeverityType.Information) {
            errorBR = 0;        // if range is not valid errorBL = 0
        }


        //set error ratio
        strError = valueToString(errorBR);
        setActualInput(actInput + ";" + strError);
    }

    protected void updateCntClk() {
        if (optUnit.isActive("ns")) {
            unitScale = 1000 * 1000;
        } else if (optUnit.isActive("us")) {
            unitScale = 1000;
        } else {
            unitScale = 1.0;
        }

        // With cntClk 32 and "us" this gives cntMin = 2 * 1000 / 32 = 62.5 and cntMax = 65536 *
        // 1000 / 32 = 2048000, the same 2 to 65536 count range the count path checks.
        cntMin = 2 * unitScale / cntClk;
        cntMax = 65536 * unitScale / cntClk;

        sCntMin = getCntActual(cntMin);
        sCntMax = getCntActual(cntMax);
        // The limits are replaced by their display text parsed back, so an input equal to the
        // shown limit passes the range test; if parsing fails the unrounded limits stay.
        try {
            cntMin = Double.parseDouble(sCntMin);
            cntMax = Double.parseDouble(sCntMax);
        } catch (java.lang.NumberFormatException e) {
            // keep the unrounded limits
        }
    }

    /**
     * Formats with six decimals for "ms", three for "us" and none for any other unit, including
     * "ns". Locale.ENGLISH keeps '.' as the decimal point so updateCntClk can parse the text back.
     */
    protected String getCntActual(double actualValue) {
        String actualString;

        if (optUnit.isActive("ms")) {
            actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
        } else if (optUnit.isActive("us")) {
            actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
        } else {
            actualString = String.format(Locale.ENGLISH, "%.0f", actualValue);
        }
        actualString = removeTrailingZero(actualString);
        return actualString;
    }
}
