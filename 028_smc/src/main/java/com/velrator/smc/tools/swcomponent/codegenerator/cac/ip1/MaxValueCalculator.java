package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * MaxValue calculated classes
 */
public class MaxValueCalculator extends ClockSelValueCalculator {

    /** Option of Valid Edge in option hierarchy. */
    protected IOption optValidEge;

    /** Maximum positive deviation item. */
    protected IDynamicItem itemMaxPosValue;

    /** Maximum negative deviation item. */
    protected IDynamicItem itemMaxNegValue;

    /** Positive / Negative deviation value. */
    protected double deviation = 1.0;

    /** Positive deviation register value. */
    protected int posValue;

    /** Negative deviation register value. */
    protected int negValue;

    /** Base value. */
    protected int baseValue;

    /** Register value. */
    protected int regValue;

    /** Percentage. */
    protected float percentage;

    /**
     * Count clock value.
     */
    protected double cntClk;

    /**
     * Stores the parsed input value.
     */
    protected double input;

    /**
     * Lowest frequency allowed for positive and negative measurements.
     */
    protected double freqMin;

    /**
     * Higher allowable frequencies for positive and negative measurements.
     */
    protected double freqMax;

    /***
     * Minimum frequency value, string form.
     */
    protected String sFreqMin;

    /**
     * Maximum frequency value, string form
     */
    protected String sFreqMax;

    /**
     * Error rate string.
     */
    protected String strError;

    @Override
    protected void registerCalculateTriggers() {
        // The base class triggers are registered before the ones below are added.
        super.registerCalculateTriggers();

        // Get the peer allocatable options.
        IAllocatableOptionSource options = getItem().getOption().getPeers();

        //The Option of Valid Edge.
        optValidEge = options.getOption(IP1Constants.OPT_VLDEGE);
        // Valid edge changes both the allowed range and the register formula, so a change to it
        // must force a recalculation.
        registerCalculateTrigger(optValidEge);

        //Register Option of the TxtRefFreq.
        itemRefFreqValue = (IDynamicItem) options.getOption(IP1Constants.OPT_TXTREFFREQ).getSelection();
        // updateInputVal reads this item when the reference source is the CACREF pin. It is
        // therefore a trigger even for the deviation items.
        registerCalculateTrigger(itemRefFreqValue);

        //Register Option of the TxtMaxPos.
        itemMaxPosValue = (IDynamicItem) options.getOption(IP1Constants.OPT_TXTMAXPOS).getSelection();
        // The cast assumes the selection is an IDynamicItem. updateActualValue later writes the
        // computed register value back into it.
        registerCalculateTrigger(itemMaxPosValue);

        //Register Option of the TxtMaxNeg.
        itemMaxNegValue = (IDynamicItem) options.getOption(IP1Constants.OPT_TXTMAXNEG).getSelection();
        registerCalculateTrigger(itemMaxNegValue);
    }

    @Override
    protected void calculateInput() {
        calculateDoubleInput();
    }

    /***
     * Parses the input value (decimal or 0x-prefixed hexadecimal) and checks
     * it against the allowed range.
     */
    protected void calculateDoubleInput() {
        IItem item = getItem();
        // Trimmed so surrounding spaces do not fail the parse. An empty string still throws and
        // ends up as a DoubleFormatIssue.
        String strInput = item.getInput().trim();
        try {
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                // Hex input is taken as a whole number, e.g. "0x10" gives 16.
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                input = Double.parseDouble(strInput);
            }
        } catch (NumberFormatException e) {
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
            // Returns without calling setInput, so the previously stored input is kept.
            return;
        }
        if (getItem().getId().equals(IP1Constants.OPT_TXTREFFREQ)) {
            // Only the reference frequency has a clock-dependent range. The deviation items are
            // percentages limited to 0 to 100.
            updateRefFrequencyRange();
        } else {
            freqMin = 0;
            freqMax = 100;
        }

        // Both bounds are inclusive, so input equal to freqMin or freqMax is accepted.
        if (input < freqMin || freqMax < input) {
            OutRangeIssue issue = new OutRangeIssue();
            // setRange takes the maximum first and the minimum second, here and at the information
            // issue below.
            issue.setRange(String.valueOf(freqMax), String.valueOf(freqMin));
            setIssue(issue);
        } else {
            setInput(input);
            updateInputVal();
            RangeInformation issue = new RangeInformation();
            issue.setRange(String.valueOf(freqMax), String.valueOf(freqMin));
            setIssue(issue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        // regValue holds whatever updateActualValue last computed.
        setRegisterValue(regValue);
    }

    @Override
    protected void calculateActualInput() {
        long regVal = getRegisterValue();
        double actualValue = 0;
        double errorBR = 0;
        input = getInput();
        IIssue issue = getIssue();
        String itemID = getItem().getId();

        // On an error issue the rejected text is ignored, and input is rebuilt from the register
        // value plus one.
        if (issue != null && issue.getType() == SeverityType.Error) {
            input = regVal + 1;
        }
        updateInputVal();
        // Recomputed after updateInputVal so the target clock matches the current selection.
        tgtClk = calculateClockValue(optTgtClockSource, optTgtClkDivide);

        if (issue != null && issue.getType() == SeverityType.Error) {
            input = regVal + 1;
        }
        // The actual count is the register value plus one, e.g. register 99 gives 100.
        actualValue = regVal + 1;

        // Percentage gap between actual and requested, e.g. input 100 with register 99 gives 0.
        errorBR = Math.abs(actualValue - input) * 100 / input;
        updateActualValue(itemID);

        // For an error issue the reported error is forced to 0.
        if (issue != null && issue.getType() == SeverityType.Error) {
            errorBR = 0;
        }
        strError = valueToString(errorBR);
        // The displayed actual input is the deviation percentage; strError is only stored.
        setActualInput(valueToString(percentage));
    }

    /**
     * Update the input variables.
     */
    private void updateInputVal() {
        // Update reference clock source.
        if (optRefClockSource.getSelection().getId().equals(IP1Constants.ITM_CACREFPIN)) {
            // The CACREF pin has no clock to derive from, so its frequency is parsed from the
            // reference frequency text. The same decimal and 0x rules apply.
            String strInpt = itemRefFreqValue.getInput().trim();
            try {
                if (strInpt.startsWith("0x") || strInpt.startsWith("0X")) {
                    refClk = Long.parseLong(strInpt.substring(2), 16);
                } else {
                    refClk = Double.parseDouble(strInpt);
                }
            } catch (final NumberFormatException e) {
                // On bad text, refClk and both deviations keep their previous values.
                return;
            }
        } else {
            refClk = calculateClockValue(optRefClockSource, optRefClkDivide);
        }

        // Every item other than TxtMaxPos, including TxtRefFreq, writes negDeviation.
        if (getItem().getId().equals(IP1Constants.OPT_TXTMAXPOS)) {
            // Store the positive deviation.
            posDeviation = input;
        } else {
            // Store the negative deviation.
            negDeviation = input;
        }
    }

    /**
     * Update frequency range.
     */
    protected void updateRefFrequencyRange() {
        // Update reference clock source.
        if (optRefClockSource.getSelection().getId().equals(IP1Constants.ITM_CACREFPIN)) {
            // For the CACREF pin the typed value itself is the reference frequency.
            refClk = input;
        } else {
            refClk = calculateClockValue(optRefClockSource, optRefClkDivide);
        }
        //Measured clock source and division ratio.
        tgtClk = calculateClockValue(optTgtClockSource, optTgtClkDivide);

        // Example with tgtClk 65535: both edges gives 0.5 to 32767.5, and one edge gives 1 to
        // 65535. Math.round keeps the minimum to 6 decimals.
        if (optValidEge.isActive(IP1Constants.ITM_BOTH)) {
            // Both edges: target clock / (65535 * 2) to target clock / 2, rounded to 6 decimals.
            freqMin = Math.round(1000000 * tgtClk / (65535 * 2)) / 1000000.0;
            freqMax = tgtClk / 2;
        } else {
            // Single edge: target clock / 65535 to target clock, rounded to 6 decimals.
            freqMin = Math.round(1000000 * tgtClk / 65535) / 1000000.0;
            freqMax = tgtClk;
        }

        // Floors both bounds at 0.000001, so a target clock of 0 yields the range 0.000001 to
        // 0.000001 rather than 0 to 0.
        if (freqMin < 0.000001) {
            freqMin = 0.000001;
        }
        if (freqMax < 0.000001) {
            freqMax = 0.000001;
        }
    }

    /**
     * Update actual value.
     * 
     * @param itemID
     *            the itemID
     * @return the float
     */
    protected Float updateActualValue(String itemID) {
        // Get the peer allocatable options.
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        // The parameter is overwritten with this item's own ID, so the value passed in is ignored.
        itemID = getItem().getId();
        // Update variables.
        if (itemID.equals(IP1Constants.OPT_TXTREFFREQ)) {
            // When the reference frequency item itself is recalculated, its input is the reference
            // clock.
            refClk = input;
        }
        // As "valid edge selection" selects both edges, the register value is
        // 1/2, according to which the calculation method is different.
        if (optValidEge.getSelection().getId().equals(IP1Constants.ITM_BOTH)) {
            // Any item other than TxtMaxNeg, including TxtRefFreq, takes the positive path.
            if (!itemID.equals(IP1Constants.OPT_TXTMAXNEG)) {
                // Example with both edges, tgtClk 1000000, refClk 1000 and 10 percent: base 500,
                // positive 550, negative 450.
                posValue = (int) Math.floor(tgtClk / (2 * refClk) * (1 + posDeviation / 100));
                regValue = posValue;
            } else {
                negValue = (int) Math.floor(tgtClk / (2 * refClk) * (1 - negDeviation / 100));
                regValue = negValue;
            }
            baseValue = (int) Math.floor(tgtClk / (2 * refClk));
        } else {
            if (!itemID.equals(IP1Constants.OPT_TXTMAXNEG)) {
                // Example with one edge, tgtClk 1000000, refClk 1000 and 10 percent: base 1000,
                // positive 1100, negative 900.
                posValue = (int) Math.floor(tgtClk / (refClk) * (1 + posDeviation / 100));
                regValue = posValue;
            } else {
                negValue = (int) Math.floor(tgtClk / (refClk) * (1 - negDeviation / 100));
                regValue = negValue;
            }
            baseValue = (int) Math.floor(tgtClk / refClk);
        }

        // A refClk of 0 makes the floor cast Integer.MAX_VALUE, which clamps to 0xFFFF here. Once
        // over 0xFFFF, the twice-base cap is never applied.
        if (regValue > 0xFFFF) {
            regValue = 0xFFFF;
        } else if (regValue > 2 * baseValue) {
            regValue = 2 * baseValue;
        }
        if (itemID.equals(IP1Constants.OPT_TXTMAXPOS) && options.getOption(IP1Constants.OPT_TXTMAXPOS) != null) {
            // The tag value calculators read this stored value.
            options.getOption(IP1Constants.OPT_TXTMAXPOS).getSelection().setValue(regValue);
        } else if (itemID.equals(IP1Constants.OPT_TXTMAXNEG) && options.getOption(IP1Constants.OPT_TXTMAXNEG) != null) {
            options.getOption(IP1Constants.OPT_TXTMAXNEG).getSelection().setValue(regValue);
        }
        // baseValue is 0 whenever the target clock is below the reference (or half of it for both
        // edges). The percentage is then 0 instead of a division by zero.
        if (baseValue == 0) {
            percentage = 0;
        } else {
            // Example: register 1100 over base 1000 gives 10 percent, and 900 over 1000 also gives
            // 10.
            percentage = Math.abs(((float) regValue / baseValue - 1) * 100);
        }

        return percentage;
    }
}
