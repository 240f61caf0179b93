package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A value calculator for PWM format
 */
public class PeriodValueCalculator extends AbstractItemValueCalculator {

    /**
     * The integer minimum
     */
    private int iMIN = 1;
    /**
     * The integer maximum
     */
    private int iMAX = 65536;
    /**
     * The string minimum
     */
    private String sMIN = Integer.toString(iMIN);
    /**
     * The string maximum
     */
    private String sMAX = Integer.toString(iMAX);
    
    /**
     * An input socket object
     */
    protected IInputSocket inputPclk;
    /**
     * The top-level prescaler option object
     */
    protected IOption optCntClk;
    /**
     * The select edge for count clock option object
     */
    protected IOption optClkEdg;
    
    /**
     * The select unit for content setting option object
     */
    protected IOption optUnit;
    
    /**
     * The cntClk
     */
    protected double cntClk;
    /**
     * The unit Scale
     */
    protected double unitScale;
    /**
     * The countMin
     */
    protected double cntMin;
    /**
     * The countMax
     */
    protected double cntMax;
    /**
     * The sCntMin
     */
    protected String sCntMin;
    /**
     * The sCntMax
     */
    protected String sCntMax;
    
    /**
     * The top-level clock prescaler division table
     */
    protected static final Map<String, Integer> clkDivisions;
    static {
        // The keys must equal the CntClk selection ids. An id missing from this table is treated
        // as divisor 1 in updateCntClk.
        clkDivisions = new HashMap<String, Integer>();
        clkDivisions.put("Div1", 1);
        clkDivisions.put("Div2", 2);
        clkDivisions.put("Div4", 4);
        clkDivisions.put("Div8", 8);
        clkDivisions.put("Div16", 16);
        clkDivisions.put("Div32", 32);
        clkDivisions.put("Div64", 64);
        clkDivisions.put("Div256", 256);
        clkDivisions.put("Div1024", 1024);
        clkDivisions.put("Div4096", 4096);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        // Every value read during calculation is registered, so a change in any of them triggers a
        // recalculation.
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        String ip = options.getAllocatable().getType();
        // Any allocatable type other than "MTU" takes its clock from TPU_PCLK.
        inputPclk = "MTU".equals(ip) ? options.getInputSocket("MTU_PCLK") : options.getInputSocket("TPU_PCLK");
        registerCalculateTrigger(inputPclk);
        
        this.optCntClk = options.getOption("CntClk");
        registerCalculateTrigger(optCntClk);
        
        this.optClkEdg = options.getOption("ClkEdg");
        registerCalculateTrigger(optClkEdg);
        
        this.optUnit = options.getOption("Unit");
        registerCalculateTrigger(optUnit);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateInput() {
        // This must run first in both branches, because cntMin in updateCntClk is derived from
        // iMIN.
        updateIntegerRange();
        // In "cnt" mode the input is a raw count. Otherwise it is a time in the selected unit,
        // converted with cntClk.
        if (optUnit.isActive("cnt")) {
            calculateIntegerInput();
        } else {
            updateCntClk();
            calculateDoubleInput();
        }
    }
    /**
     * A method to calculate and format the input value for integer format
     */
    protected void calculateIntegerInput() {
        IItem item = getItem();
        // Get the input string
        String strInput = item.getInput().trim();
        double input;
        try {
            // Parse into an integer value
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                // A hex count is parsed as a long. "0x" alone leaves an empty string, which throws
                // and is reported as a format issue.
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                input = Long.parseLong(strInput);
            }
        } catch (NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }
        // Check the range of value
        if ((input < iMIN) || (iMAX < input)) {
            OutRangeIssue issue = new OutRangeIssue();
            // setRange takes the maximum first here and in every other call.
            issue.setRange(sMAX, sMIN);
            setIssue(issue);
            return;
        } else {
            // Valid input also sets an informational issue, so the allowed range stays visible.
            setInput(input);
            RangeInformation issue = new RangeInformation();
            issue.setRange(sMAX, sMIN);
            setIssue(issue);
        }
    }
    /**
     * A method to calculate and format the input value for double-precision
     * floating format
     */
    protected void calculateDoubleInput() {
        IItem item = getItem();
        // Get the input string
        String strInput = item.getInput().trim();
        double input;
        try {
            // Parse into a double-precision float value
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                // Letters are refused before parseDouble, which would otherwise accept forms such
                // as "1e3", "NaN", "Infinity" or a "d"/"f" suffix.
                if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
                    DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                    return;
                }
                input = Double.parseDouble(strInput);
            }
        } catch (NumberFormatException e) {
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
            return;
        }
        // Check the range of value
        if ((input < cntMin) || (cntMax < input)) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(sCntMax, sCntMin);
            setIssue(issue);
            return;
        } else {
            setInput(input);
            RangeInformation issue = new RangeInformation();
            issue.setRange(sCntMax, sCntMin);
            setIssue(issue);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateRegisterValue() {
        // The time path relies on the cntClk and unitScale that updateCntClk set during
        // calculateInput.
        double input = getInput();
        long regValue;
        if (optUnit.isActive("cnt")) {
            regValue = (long) input;
        } else {
            // Example: input 10 with unit us (scale 1000) and cntClk 50000 gives 10*50000/1000 =
            // 500 counts, so register 499.
            regValue = Math.round((input * cntClk / unitScale));
        }
        // Set the register's value
        setRegisterValue(regValue - 1);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateActualInput() {
        // This is the inverse of calculateRegisterValue. Because of rounding, the actual time can
        // differ from what was entered.
        long regValue = getRegisterValue() + 1;
        String actInput;
        if (optUnit.isActive("cnt")) {
            actInput = Long.toString(regValue);
        } else {
            double actualValue = (regValue * unitScale) / cntClk;
            actInput = getCntActual(actualValue);
        }
        setActualInput(actInput);
    }
    
    /**
     * A method to update the integer range of the value
     */
    protected void updateIntegerRange() {
        // Div1 raises the minimum count to 2; every other prescaler allows 1.
        iMIN = optCntClk.isActive("Div1") ? 2 : 1;
        sMIN = Integer.toString(iMIN);
    }
    /**
     * A method to update the unit, cnt clock, min & max.
     */
    protected void updateCntClk() {
        // Get the unit
        if (optUnit.isActive("ns")) {
            unitScale = 1000000.0;
        } else if (optUnit.isActive("us")) {
            unitScale = 1000.0;
        } else {
            // Every other unit, including "ms", uses scale 1.0.
            unitScale = 1.0;
        }
        // Get the prescaler clock division value
        int clkDiv = 1;
        if (clkDivisions.containsKey(optCntClk.getSelection().getId())) {
            clkDiv = clkDivisions.get(optCntClk.getSelection().getId());
        }
        // Get the edge
        int edge = 1;
        // Counting on both edges doubles the count clock only when the clock is divided; with
        // Div1, edge stays 1.
        if (optClkEdg.isActive("Both") && clkDiv != 1) {
            edge = 2;
        }
        // Get the PCLK
        double pclk;
        Double frequency = (Double) inputPclk.getValue();
        // A missing or zero frequency falls back to the default. The default is used without the
        // division by 1000.
        if (frequency == null || Double.compare(frequency, 0) == 0) {
            pclk = (Double) inputPclk.getDefaultValue();
        } else {
            pclk = frequency / 1000.0;
        }
        // Get the count clock value
        cntClk = (pclk * edge) / clkDiv;
        // Example: cntClk 30000 with unit us (scale 1000) gives min 1*1000/30000 = 0.0333… shown
        // as "0.033". Max is 65536*1000/30000 = 2184.533…
        cntMin = iMIN * unitScale / cntClk;
        cntMax = iMAX * unitScale / cntClk;
        sCntMin = getCntActual(cntMin);
        sCntMax = getCntActual(cntMax);
        try {
            // The bounds are re-parsed from the displayed strings, so the range check uses exactly
            // the limits shown in the message.
            cntMin = Double.parseDouble(sCntMin);
            cntMax = Double.parseDouble(sCntMax);
        } catch (NumberFormatException e) {
            // If parsing fails, cntMin and cntMax keep their unrounded values.
            return;
        }
    }
    /**
     * A method to get the actual count's value of double-precision
     * floating format
     * 
     * @param actualValue The actual value
     * @return The string of actual value
     */
    protected String getCntActual(double actualValue) {
        String actualString;
        if (optUnit.isActive("ms")) {
            // ms keeps 6 decimals and us keeps 3. ns and any other unit are rounded to whole
            // numbers.
            actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
        } else if (optUnit.isActive("us")) {
            actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
        } else {
            actualString = String.format(Locale.ENGLISH, "%.0f", actualValue);
        }
        return removeTrailingZero(actualString);
    }
    /**
     * A method to remove the trailing zero of the string
     * 
     * @param value The string of value
     * @return The value after remove the trailing zero
     */
    protected String removeTrailingZero(String value) {
        // Without a decimal point the string is returned as-is, so "100" is not stripped to "1".
        if (value.indexOf('.') < 0) {
            return value;
        }
        // Example: "2184.500" becomes "2184.5", and "3.000" becomes "3".
        return value.replaceAll("0*$", "").replaceAll("\\.$", "");
    }
}
