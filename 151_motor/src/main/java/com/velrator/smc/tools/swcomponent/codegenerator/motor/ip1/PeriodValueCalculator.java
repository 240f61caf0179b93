/*
 * Validates and converts the period, dead-time and AD and crest interrupt interval settings,
 * entered either as counts ("cnt") or in a time unit, and picks the behaviour by the id of the
 * item being calculated. The peers looked up in registerCalculateTriggers stay in fields.
 * calculateInput, calculateRegisterValue and calculateActualInput then share derived state: the
 * unit scales, pclk, the count clock cntClk, the valid ranges and the counts cycReg, cycDTReg and
 * regTCDR. Text is checked and an issue recorded, accepted input becomes a register count, and
 * counts are turned back into display text, TGRA/TGRB/TGRA4/TGRB4 compare values and interrupt
 * frequencies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class PeriodValueCalculator extends AbstractItemValueCalculator {
    /**
     * Count bounds for PeriodValue and the interval items in cnt mode; updateCntClk also turns
     * them into the time-unit bounds cntMin and cntMax.
     */
    protected int iMIN = 10;
    
    protected int iMAX = 131068;
    
    /**
     * Decimal text of iMIN and iMAX, refreshed together with them by updateIntegerRange.
     */
    protected String sMIN = Integer.toString(iMIN);
    
    protected String sMAX = Integer.toString(iMAX);
    
    /**
     * Dead-time count bounds; the cnt-mode check pairs iDTMIN with getDTCntMax as its upper bound.
     */
    protected int iDTMIN = 1;
    
    protected int iDTMAX = 0xFFFF;
    
    protected String sDTMIN = Integer.toString(iDTMIN);
    
    protected String sDTMAX = Integer.toString(iDTMAX);
    
    protected IInputSocket inputPclk;
    
    protected IOption optClkEdg;
    
    protected IOption optUnit;
    
    protected IOption optDTUnit;
    
    protected IOption optDdTm;
    
    protected IDynamicItem valPeriod;
    
    protected IDynamicItem valDTPeriod;

    /** TGRA value */
    protected IDynamicItem valTgra;
    
    /** TGRB value */
    protected IDynamicItem valTgrb;
    
    /** TGRA4 value */
    protected IDynamicItem valTgra4;
    
    /** TGRB4 value */
    protected IDynamicItem valTgrb4;
    
    /** Current period register value for calculate */
    protected int cycReg = 100;
    
    /** Current dead time register value for calculate */
    protected int cycDTReg = 10;
    
    /** Current sum register value for calculate */
    protected int cycSum = 0xFFFF;
    
    /** Current TCDR register value for calculate */
    protected int regTCDR = 90;
    
    /**
     * Its selection id picks the divisor applied to the AD interrupt frequency in
     * calculateActualInput.
     */
    protected IOption optAdSkip;
    
    /** Crest interrupt skip option. */
    protected IOption optCreSkip;
    
    /**
     * Clock division rate, selected automatically from the PWM period.
     */
    protected IDynamicItem valClockDivRate;
    
    /**
     * Shows the AD conversion interrupt frequency.
     */
    protected IDynamicItem valoptAdSkip;
    
    /**
     * Shows the crest interrupt frequency.
     */
    protected IDynamicItem valoptCreSkip;
    
    protected IDynamicItem valInterrInterval;
    
    protected IOption optInterrInterval;
    
    /**
     * Count edges per clock: 2 when ClkEdg is "Both" and enabled, else 1; both count-clock methods
     * multiply pclk by it.
     */
    protected int edge = 1;
    
    /**
     * MTU_PCLK value divided by 1000, or the socket default when the value is null or exactly 0.
     */
    protected double pclk;
    
    /**
     * Rate that converts between time and counts; updateCntClk sets it to pclk * edge and
     * updateDTCntClk to pclk * edge / divider, so the value in use depends on which of them ran
     * last.
     */
    protected double cntClk;
    
    /**
     * Factor of the Unit option: 1e6 for ns, 1000 for us, 1 otherwise; a time t becomes round(t *
     * cntClk / unitScale) counts.
     */
    protected double unitScale;
	
	/**
	 * Same factor for the dead-time option Unit1; only updateDTCntClk sets it.
	 */
	protected double unitDTScale;
    
    /**
     * Time-unit period limits: iMIN at the fastest count clock and iMAX at the slowest, rounded to
     * the unit's display precision.
     */
    protected double cntMin;
    
    protected double cntMax;
    
    protected String sCntMin;
    
    protected String sCntMax;
    
    /**
     * Time-unit dead-time limits from iDTMIN and getDTCntMax at the divided clock, rounded like
     * cntMin.
     */
    protected double cntDTMin;
    
    protected double cntDTMax;
    
    protected String sCntDTMin;
    
    protected String sCntDTMax;
    
    /**
     * Looks up the peer options and items by id, registers those whose change should trigger a
     * recalculation, then computes the starting unit scale, pclk, divider and count clock.
     * TGRBValue, TGRA4Value, TGRB4Value, ClockDivRate and the two interval display items are
     * fetched but not registered. Each value item is cast from getSelection() to IDynamicItem, so
     * a selection of another type fails here with ClassCastException.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();     
        IAllocatableOptionSource peers = getItem().getOption().getPeers();
        inputPclk = peers.getInputSocket("MTU_PCLK");
        registerCalculateTrigger(inputPclk);
        optClkEdg = peers.getOption("ClkEdg");
        registerCalculateTrigger(optClkEdg);
        optUnit = peers.getOption("Unit");
        registerCalculateTrigger(optUnit);
        valPeriod = (IDynamicItem)peers.getOption("PeriodValue").getSelection();
        registerCalculateTrigger(valPeriod);
        optDTUnit = peers.getOption("Unit1");
        registerCalculateTrigger(optDTUnit);
        optDdTm = peers.getOption("DdTm");
        registerCalculateTrigger(optDdTm);
        valDTPeriod = (IDynamicItem) peers.getOption("DdTmValue").getSelection();
        registerCalculateTrigger(valDTPeriod);
        valTgra = (IDynamicItem) peers.getOption("TGRAValue").getSelection();
        registerCalculateTrigger(valTgra);
        valTgrb = (IDynamicItem) peers.getOption("TGRBValue").getSelection();
        valTgra4 = (IDynamicItem) peers.getOption("TGRA4Value").getSelection();
        valTgrb4 = (IDynamicItem) peers.getOption("TGRB4Value").getSelection();
        valClockDivRate = (IDynamicItem) peers.getOption("ClockDivRate").getSelection();
        optAdSkip = peers.getOption("AdSkip");
        registerCalculateTrigger(optAdSkip);
        optCreSkip = peers.getOption("CreIntSkip");
        registerCalculateTrigger(optCreSkip);
        valoptAdSkip = (IDynamicItem) peers.getOption("AdConversionInterval").getSelection();
        valoptCreSkip = (IDynamicItem) peers.getOption("CrestInterruptInterval").getSelection();
        // Order matters: SelectClockDiv reads unitScale and pclk, and updateCntClk reads the
        // divider it selects.
        updateUnitScale();
        updatePclk();
        updateClkDiv();
        updateCntClk();
        cntDTMax = getDTCntMax() * unitDTScale / cntClk;
      }
    
    /**
     * Refreshes every derived quantity from the current options, then validates the text for this
     * item: integer checks for count units, decimal checks against time-unit bounds otherwise.
     * Each check ends with a format, out-of-range or range-information issue.
     */
    protected void calculateInput() {
        updateUnitScale();
        updatePclk();
        updateClkDiv();
        updateCntClk();
        // Both range refreshes run before any check, so the bounds and their text match the
        // current units and period.
        updateIntegerRange();
        updateDTIntegerRange();
        // && binds tighter than ||, so integer validation runs only in cnt mode, and only for
        // PeriodValue, AdConversionInterval or CrestInterruptInterval.
        if (optUnit.isActive("cnt") && getItem().getId().equals("PeriodValue")
                || optUnit.isActive("cnt")
                && getItem().getId().equals("AdConversionInterval")
                || optUnit.isActive("cnt")
                && getItem().getId().equals("CrestInterruptInterval")) {
            // Accepts a hex (0x) or decimal integer within 10..131068.
            calculateIntegerInput(iMIN, iMAX);
        }
        // For DdTmValue in cnt mode the upper bound is recomputed from the period by getDTCntMax.
        if (optDTUnit.isActive("cnt") && getItem().getId().equals("DdTmValue")) {
            updateDTCntClk();
            calculateIntegerInput(iDTMIN, getDTCntMax());
        }
        // Every item but TGRAValue reruns updateDTCntClk, which replaces the undivided cntClk from
        // updateCntClk with the divided rate; the interval items are checked against the period
        // bounds.
        if (!getItem().getId().equals("TGRAValue")) {
            updateDTCntClk();
            if (getItem().getId().equals("PeriodValue") && !optUnit.isActive("cnt")) {
                calculateDoubleInput(cntMin, cntMax);
            } else if (getItem().getId().equals("DdTmValue") && !optDTUnit.isActive("cnt")) {
                calculateDoubleInput(cntDTMin, cntDTMax);
            } else if (getItem().getId().equals("AdConversionInterval")
                    && !optUnit.isActive("cnt")) {
                calculateDoubleInput(cntMin, cntMax);
            } else if (getItem().getId().equals("CrestInterruptInterval")
                    && !optUnit.isActive("cnt")) {
                calculateDoubleInput(cntMin, cntMax);
            }
        }
    }
    
    /**
     * Parses the text as a long, hex after a 0x or 0X prefix, and either stores it with setInput
     * plus a RangeInformation issue or records why it was refused.
     */
    protected void calculateIntegerInput(int imin, int imax) {
        double input;
        String strInput="";
        // The interval items validate the period's text, not their own.
        if(getItem().getId().equals("AdConversionInterval")||getItem().getId().equals("CrestInterruptInterval"))
        {
            strInput = valPeriod.getInput().trim();
        }else{
            IItem item = getItem();
            strInput = item.getInput().trim();
        }
        IntegerFormatIssue issue1 = null;
        RangeInformation issue2 = null;
        OutRangeIssue issue3 = null;
        try {
            // "0x64" parses as 100; blank text, letters, a sign before 0x or a value beyond the
            // long range throw and end with an IntegerFormatIssue.
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input =(double) Long.parseLong(strInput.substring(2), 16);
            	}
            else {
                    input = Long.parseLong(strInput);
            	} 
        } catch (NumberFormatException e) {
            issue1 = new IntegerFormatIssue();
            setIssue(issue1);
            return;
        }
        // Out-of-range input records the issue without calling setInput; setRange takes the
        // maximum first, so with 10..131068 the text "5" gives the range ("131068", "10").
        if (input < imin || imax < input) {
            issue3 = new OutRangeIssue();
            issue3.setRange(Integer.toString(imax), Integer.toString(imin));
            setIssue(issue3);
        } else {
            setInput(input);
            issue2 = new RangeInformation();
            issue2.setRange(Integer.toString(imax), Integer.toString(imin));
            setIssue(issue2);
        }
    }
    
    /**
     * Decimal counterpart of calculateIntegerInput, used for time units; it has the same text
     * source, issue handling and setRange order.
     */
    protected void calculateDoubleInput(double min, double max) {
        double input;
        String strInput="";
        if(getItem().getId().equals("AdConversionInterval")||getItem().getId().equals("CrestInterruptInterval"))
        {
            strInput = valPeriod.getInput().trim();
        }else{
            IItem item = getItem();
            strInput = item.getInput().trim();
        }
        DoubleFormatIssue issue1 = null;
        RangeInformation issue2 = null;
        OutRangeIssue issue3 = null;
        try {
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input = Long.parseLong(strInput.substring(2), 16);
            }
            else
            {
            	// Any letter is refused before Double.parseDouble, so 1e3, NaN, Infinity or a d/f
            	// suffix end as format issues; hex is checked first, so its digits a-f still pass.
            	if(strInput.matches(".*[a-z].*")||strInput.matches(".*[A-Z].*")) {
            		issue1 = new DoubleFormatIssue();
                    setIssue(issue1);
                    return;
            	}
                Double inputTmp = Double.parseDouble(strInput);
                input = inputTmp;
            }
        } catch (NumberFormatException e) {
            issue1 = new DoubleFormatIssue();
            setIssue(issue1);
            return;
        }
        if (input < min || max < input) {
            issue3 = new OutRangeIssue();
            issue3.setRange(Double.toString(max), Double.toString(min));
            setIssue(issue3);
        } else {
            setInput(input);
            issue2 = new RangeInformation();
            issue2.setRange(Double.toString(max), Double.toString(min));
            setIssue(issue2);
        }
    }
    
    /**
     * Converts the accepted input into a register count, choosing the conversion by item id and
     * unit, and stores it with setRegisterValue.
     */
    protected void calculateRegisterValue() {
        double input = getInput();
        long regValue;
        if (getItem().getId().equals("PeriodValue")) {
            // Count input is truncated toward zero; time input is rounded: 2.5 at cntClk 40 and
            // unitScale 1 gives round(100) = 100.
            if (optUnit.isActive("cnt")) {
                regValue = (long) input;
            } else {
                regValue = Math.round(input * cntClk / unitScale);
            }
            cycReg = (int) regValue;
            // The dead-time limit is recomputed right away because getDTCntMax derives it from the
            // new cycReg.
            cntDTMax = getDTCntMax() * unitDTScale / cntClk;
        } else if (getItem().getId().equals("DdTmValue")) {
            // Dead time uses its own unit and unitDTScale rather than the period's.
            if (optDTUnit.isActive("cnt")) {
                regValue = (long) input;
            } else {
                regValue = Math.round(input * cntClk / unitDTScale);
            }
        } else if (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval")) {  
            // Stores the period's count in valPeriod before the item's own value is converted
            // using the period unit scale.
            double input_period = parseValPeriod(valPeriod.getInput());  
            long regValue_peri = optUnit.isActive("cnt") ? (long) input_period
                    : Math.round(input_period * cntClk / unitScale);  
            valPeriod.setValue(regValue_peri);

            // The interval's own input is then converted exactly like the period.
            if (optUnit.isActive("cnt")) {
                regValue = (long) input;
            } else {
                regValue = Math.round(input * cntClk / unitScale);
            }
        } else {
            // Any other item, such as TGRAValue, gets dead-time count plus half the stored period
            // from calculateTgra.
            regValue = calculateTgra();
        }
        setRegisterValue(regValue);
    }
    
    /**
     * Tries dividers 1, 2, 4, 8, 16, 32, 64, 256 and 1024 in that order and keeps the first whose
     * limit exceeds the period; if none does, valClockDivRate keeps its old value.
     */
    protected void SelectClockDiv(double inputPwmPeriod) {
        // Choose the smallest divider whose counter range covers the period
        for (int i = 1; i <= 1024; i *= 2) {
        	if ((i != 128) && (i != 512))
			{
				// With pclk 100 and unitScale 1, divider 1 allows 65535 * 2 / 100 = 1310.7 and
				// divider 2 allows 2621.4, so a period of 2000 selects 2.
				double maxForClockDiv = i * 0xFFFF * 2 * unitScale / pclk;
				if (inputPwmPeriod < maxForClockDiv) {
					SelectClkDiv(i);
					return;
				}
            }
        }
    }
    
    /**
     * Writes div to valClockDivRate for 1, 2, 4, 8, 16, 32, 64, 256 or 1024; any other value
     * leaves the rate unchanged.
     */
    protected void SelectClkDiv(int div)
    {
        if (div == 1)
        {
            valClockDivRate.setValue(1L);
        }
        else if (div == 2)
        {
        	valClockDivRate.setValue(2L);
        }
        else if (div == 4)
        {
        	valClockDivRate.setValue(4L);
        }
        else if (div == 8)
        {
        	valClockDivRate.setValue(8L);
        }
        else if (div == 16)
        {
        	valClockDivRate.setValue(16L);
        }
        else if (div == 32)
        {
        	valClockDivRate.setValue(32L);
        }
        else if (div == 64)
        {
        	valClockDivRate.setValue(64L);
        }
        else if (div == 256)
        {
        	valClockDivRate.setValue(256L);
        }
        else if (div == 1024)
        {
        	valClockDivRate.setValue(1024L);
        }
    }
    
    /**
     * Turns the register count back into display text, refreshes the compare values from the
     * shared counts, and for the interval items replaces the text with the interrupt frequency
     * after skipping.
     */
    protected void calculateActualInput() {
        long regValue = getRegisterValue();
        if (getItem().getId().equals("PeriodValue")) {
            // unitScale cancels over these two lines, so the shown value is cntClk / regValue:
            // regValue 100 at cntClk 40 gives "0.400".
            double actualValue = regValue * unitScale / cntClk;
            actualValue = unitScale / actualValue;
            String actInput = String.format(Locale.ENGLISH, "%.3f", actualValue);
            // cycReg comes from valPeriod's stored value, not from this item's register value.
            cycReg = (int) valPeriod.getValue();
            cntDTMax = getDTCntMax() * unitDTScale / cntClk;
            setActualInput(actInput);
        } else if (getItem().getId().equals("DdTmValue")) {
            // actual input string
            String actInput;
            // In cnt mode cycDTReg is not refreshed here; the time branch prints the dead time at
            // the Unit1 precision.
            if (optDTUnit.isActive("cnt")) {
                actInput = Long.toString(regValue);
            } else {
                double actualValue = regValue * unitDTScale / cntClk;
                actInput = getCntActual(optDTUnit, actualValue);
                cycDTReg = (int) valDTPeriod.getValue();
            }
            setActualInput(actInput);
        } else if (getItem().getId().equals("AdConversionInterval")
                || getItem().getId().equals("CrestInterruptInterval")) {
            double actualValue = regValue * unitScale / cntClk;
            actualValue = unitScale / actualValue;
            String actInput = String.format(Locale.ENGLISH, "%.3f", actualValue);
            cycReg = (int) valPeriod.getValue();
            cntDTMax = getDTCntMax() * unitDTScale / cntClk;
            setActualInput(actInput);
        }
        // calculateTgra also sets cycDTReg and regTCDR, which the next three lines read.
        valTgra.setValue(calculateTgra());
        // TGRB, TGRA4 and TGRB4 get half of the period plus half of the dead time
        valTgrb.setValue(regTCDR / 2 + cycDTReg / 2);
        // regTCDR is already half of valPeriod's value, and each half is floored on its own:
        // regTCDR 90 and cycDTReg 11 give 45 + 5 = 50.
        valTgra4.setValue(regTCDR / 2 + cycDTReg / 2);
        valTgrb4.setValue(regTCDR / 2 + cycDTReg / 2);
        // Copies each computed value into its input text as a decimal count.
        updateInputValueForReport();
        if (getItem().getId().equals("AdConversionInterval")
                || getItem().getId().equals("CrestInterruptInterval")) {
            String strSkipInterv = "SkDis";
            if (getItem().getId().equals("AdConversionInterval")) {
                strSkipInterv = optAdSkip.getSelection().getId();
            }
            else if (getItem().getId().equals("CrestInterruptInterval")) {
                strSkipInterv = optCreSkip.getSelection().getId();
            }
            // Together with the next line this equals cntClk / (2 * regTCDR): cntClk 40 and
            // regTCDR 50 give 0.4.
            double dblFreq = (regTCDR * 2 * unitScale / cntClk);
            dblFreq = unitScale / dblFreq;
            // Skip count n divides the frequency by n + 1, so count 2 turns 0.4 into 0.4 / 3 =
            // "0.133"; an unknown id leaves it undivided.
            if (!strSkipInterv.equals("_00_MTR_MTU_INT_SKIP_DISABLE")) {
                if (strSkipInterv.equals("_09_MTR_MTU_INT_SKIP_COUNT_1")) {
                    dblFreq /= 2;
                } else if (strSkipInterv.equals("_0A_MTR_MTU_INT_SKIP_COUNT_2")) {
                    dblFreq /= 3;
                } else if (strSkipInterv.equals("_0B_MTR_MTU_INT_SKIP_COUNT_3")) {
                    dblFreq /= 4;
                } else if (strSkipInterv.equals("_0C_MTR_MTU_INT_SKIP_COUNT_4")) {
                    dblFreq /= 5;
                } else if (strSkipInterv.equals("_0D_MTR_MTU_INT_SKIP_COUNT_5")) {
                    dblFreq /= 6;
                } else if (strSkipInterv.equals("_0E_MTR_MTU_INT_SKIP_COUNT_6")) {
                    dblFreq /= 7;
                } else if (strSkipInterv.equals("_0F_MTR_MTU_INT_SKIP_COUNT_7")) {
                    dblFreq /= 8;
                }
            }
            String strInterrFreq = String.format(Locale.ENGLISH, "%.3f", dblFreq);
            // This replaces the actual input written above for these items.
            setActualInput(strInterrFreq);
            // The display item gets the frequency text only while this item's input is positive.
            if (getInput() > 0.0 && getItem().getId().equals("AdConversionInterval")) {
                valoptAdSkip.setInput(strInterrFreq + " kHz");
            }
            else if (getInput() > 0.0 && getItem().getId().equals("CrestInterruptInterval")) {
                valoptCreSkip.setInput(strInterrFreq + " kHz");
            }
        }
    }
    
    /**
     * Mirrors each output item's numeric value into its input text.
     */
    private void updateInputValueForReport() {
        valTgra.setInput(Long.toString(valTgra.getValue()));
        valTgrb.setInput(Long.toString(valTgrb.getValue()));
        valTgra4.setInput(Long.toString(valTgra4.getValue()));
        valTgrb4.setInput(Long.toString(valTgrb4.getValue()));
        valClockDivRate.setInput(Long.toString(valClockDivRate.getValue()));
    }
    
    /**
     * Restores the period count bounds 10..131068 in cnt mode or for PeriodValue; otherwise the
     * current bounds stay.
     */
    protected void updateIntegerRange() {
        if (optUnit.isActive("cnt") || getItem().getId().equals("PeriodValue")) {
        	iMIN = 10;
        	sMIN = Integer.toString(iMIN);
        	iMAX = 131068;
        	sMAX = Integer.toString(iMAX);
        }
    }
    
    /**
     * In Unit1 cnt mode or for DdTmValue, sets the dead-time minimum to 1 and the maximum text to
     * getDTCntMax; iDTMAX itself is not touched.
     */
    protected void updateDTIntegerRange() {
        if (optDTUnit.isActive("cnt") || getItem().getId().equals("DdTmValue")) {
        	iDTMIN = 1;
        	sDTMIN = Integer.toString(iDTMIN);
        	sDTMAX = Integer.toString(getDTCntMax());
        }
    }
    
    /**
     * Picks the divider from the period's current text; unreadable text counts as 1.
     */
    protected void updateClkDiv() {
        Double input = parseValPeriod(valPeriod.getInput());
        SelectClockDiv(input);
    }

    /**
     * Parses hex after 0x or a decimal without letters; on any failure it records a
     * DoubleFormatIssue and returns 1, so callers always get a number.
     */
    private double parseValPeriod(String period) {
        double input;
        DoubleFormatIssue issue = null;
        input = 1;
        try {
            if (period.startsWith("0x") || period.startsWith("0X")) {
                input = Long.parseLong(period.substring(2), 16);
            } else if(period.matches(".*[a-z].*")||period.matches(".*[A-Z].*")) {
                issue = new DoubleFormatIssue();
                setIssue(issue);
            }else
            {    
            	Double inputTmp = Double.parseDouble(period);
            	input = inputTmp;
            }
        }
        catch (NumberFormatException e) {
            issue = new DoubleFormatIssue();
            setIssue(issue);
        }
        return input;
    }
    
    /**
     * Any unit other than ns and us, including ms and cnt, gives 1.
     */
    protected void updateUnitScale() {
        if (optUnit.isActive("ns")) {
            unitScale = 1000 * 1000.0;
        } else if (optUnit.isActive("us")) {
            unitScale = 1000.0;
        } else {
            unitScale = 1.0;
        }
    }
    
    /**
     * A value of 100000 gives pclk 100.
     */
    protected void updatePclk() {
        Double frequency = (Double) inputPclk.getValue();
        if (frequency == null || Double.compare(frequency.doubleValue(), 0.0) == 0) {
            pclk = (Double) inputPclk.getDefaultValue();
        } else {
            pclk = frequency.doubleValue() / 1000.0;
        }
    }
    
    /**
     * Derives edge, the count clock and the period's time-unit bounds; it reads pclk and
     * unitScale, so updatePclk and updateUnitScale must run first.
     */
    protected void updateCntClk() {
        if (optClkEdg.isActive("Both") && optClkEdg.getEnabled()) {
            edge = 2;
        } else {
            edge = 1;
        }
        int clkDiv = (int) valClockDivRate.getValue();
        int clkDivMax = getMaxClkDiv();
        int clkDivMin = 1;
        cntClk = pclk * edge / clkDiv;
        double cntClkFreqFastest = pclk * edge / clkDivMin;
        double cntClkFreqSlowest = pclk * edge / clkDivMax;
        // cntClk ends as the undivided rate pclk * edge; the divided value computed above is
        // replaced.
        cntClk = cntClkFreqFastest;
        // With pclk 100, edge 1 and unitScale 1 (ms), cntMin = 10 / 100 = 0.1 and cntMax = 131068
        // / (100 / 1024) = 1342136.32.
        cntMin = iMIN * unitScale / cntClkFreqFastest;
        cntMax = iMAX * unitScale / cntClkFreqSlowest;
        sCntMin = getCntActual(optUnit, cntMin);
        sCntMax = getCntActual(optUnit, cntMax);
        // Parsing the formatted text back makes the bounds equal what is displayed; on failure the
        // exception is logged and any bound not yet parsed stays unrounded.
        try {
            cntMin = Double.parseDouble(sCntMin);
            cntMax = Double.parseDouble(sCntMax);
        } catch (NumberFormatException e) {
            Utils.logException(e);
        }
    }
    
    /**
     * Largest divider SelectClockDiv tries, also used for the slowest count clock behind cntMax.
     */
    protected int getMaxClkDiv() {
        return 1024;
    }
    
    /**
     * ms uses 6 decimals, us 3 and anything else 0, then trailing zeros are cut: 12.5 in us gives
     * "12.5" rather than "12.500".
     */
    protected String getCntActual(IOption optUit, double actualValue) {
        String actualString;
        if (optUit.isActive("ms")) {
            actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
        } else if (optUit.isActive("us")) {
            actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
        } else {
            actualString = String.format(Locale.ENGLISH, "%.0f", actualValue);
        }
        return removeTrailingZero(actualString);
    }
    
    /**
     * Text without a dot comes back unchanged, so "100" keeps its zeros; "3.1400" becomes "3.14"
     * and "5.000" becomes "5".
     */
    protected String removeTrailingZero(String s) {
        return s.indexOf('.') < 0 ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
    }
    
    /**
     * Returns the largest allowed dead-time count for the period count cycReg. For DdTmValue it
     * first recomputes cycReg from the period text, in counts or converted with cntClk /
     * unitScale, using 100 when the text is unreadable; other items use cycReg as it stands.
     */
    protected int getDTCntMax() {
        double input;
        long regValue;
        input = 100;
        String strInput = valPeriod.getInput().trim();
        DoubleFormatIssue issue = null;
        if (getItem().getId().equals("DdTmValue")) {
            try {
                if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                    input = Long.parseLong(strInput.substring(2), 16);
                }
                else{
                    	if(strInput.matches(".*[a-z].*")||strInput.matches(".*[A-Z].*")) {
                    		issue = new DoubleFormatIssue();
                            setIssue(issue);
                    	}else{
                    		Double inputTmp = Double.parseDouble(strInput);
                    		input = inputTmp;
                    	}
                } 
            } catch (NumberFormatException e) {
                issue = new DoubleFormatIssue();
                setIssue(issue);
            }
                regValue = optUnit.isActive("cnt") ? (long) input : Math.round(input * cntClk / unitScale);
                cycReg = (int) regValue;
        }
        int halfcycle = cycReg / 2;
        // The result is min(65535 - half, (half - 3) / 2), raised to at least 1: cycReg 100 gives
        // 23, cycReg 4 gives 0 and is raised to 1, cycReg 131068 gives half 65534 and so 1.
        int dt1 = ((65535 - halfcycle) > ((halfcycle - 3) / 2)) ? ((halfcycle - 3) / 2) : (65535 - halfcycle);
        int min = 1;
        dt1 = (dt1 < min) ? min : dt1;
        return dt1;
    }
    
    /**
     * Returns the TGRA count, dead-time count plus half the stored period, and leaves cycDTReg and
     * regTCDR set for the TGRB-style values. For DdTmValue it first parses the dead-time text, as
     * an integer in cnt mode and as a decimal otherwise, recording a format issue on failure.
     */
    protected int calculateTgra() {
        double input;
        long regValue;
        input = 10;
        String strInput = valDTPeriod.getInput().trim();
        if (getItem().getId().equals("DdTmValue")) {
            if (optDTUnit.isActive("cnt")) {
                try {
                    if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                        input = Long.parseLong(strInput.substring(2), 16);
                    } else {
                        input = Long.parseLong(strInput);
                    }
                } catch (NumberFormatException e) {
                    IntegerFormatIssue issue = new IntegerFormatIssue();
                    setIssue(issue);
                }
                cycDTReg = (int) input;
            } else {
                try {
                    if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                        input = Long.parseLong(strInput.substring(2), 16);
                    }else {
                    	if(strInput.matches(".*[a-z].*")||strInput.matches(".*[A-Z].*")) {
                    		DoubleFormatIssue issue = new DoubleFormatIssue();
                    		setIssue(issue);
                		}else{
                		Double inputTmp = Double.parseDouble(strInput);
                		input = inputTmp;
                		}
                	}
                } catch (NumberFormatException e) {
                	DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                }
                regValue = Math.round(input * cntClk / unitDTScale);
                cycDTReg = (int) regValue;
            }
        }
        // cycDTReg ends as valDTPeriod's stored value when DdTm is "Enable" and as 1 otherwise,
        // and that is the value added below.
        cycDTReg = optDdTm.isActive("Enable") ? (int) valDTPeriod.getValue() : 1;
        // The int cast binds before the division: a stored period of 180 gives regTCDR 90, and
        // with cycDTReg 10 the result is 100.
        regTCDR = (int) valPeriod.getValue() / 2;
        return cycDTReg + regTCDR;
    }
    
    /**
     * Sets the dead-time unit scale, recomputes edge, pclk and the divided count clock, then
     * derives the dead-time time-unit bounds rounded to the Unit1 precision.
     */
    protected void updateDTCntClk() {
        if (optDTUnit.isActive("us")) {
            unitDTScale = 1000.0;
        } else if (optDTUnit.isActive("ns")) {
            unitDTScale = 1000 * 1000.0;
        } else {
            unitDTScale = 1.0;
        }
        if (optClkEdg.isActive("Both") && optClkEdg.getEnabled()) {
            edge = 2;
        } else {
            edge = 1;
        }
        int clkDiv = (int) valClockDivRate.getValue();
        Double frequency = (Double) inputPclk.getValue();
        if (frequency == null || Double.compare(frequency.doubleValue(), 0.0) == 0) {
            pclk = (Double) inputPclk.getDefaultValue();
        } else {
            pclk = frequency.doubleValue() / 1000.0;
        }
        // With pclk 100, edge 1, divider 2 and unitDTScale 1000 (us), cntClk is 50, cntDTMin =
        // 1000 / 50 = 20, and a dead-time maximum of 23 gives 460.
        cntClk = pclk * edge / clkDiv;
        cntDTMin = iDTMIN * unitDTScale / cntClk;
        cntDTMax = getDTCntMax() * unitDTScale / cntClk;
        sCntDTMin = getCntActual(optDTUnit, cntDTMin);
        sCntDTMax = getCntActual(optDTUnit, cntDTMax);
        try {
            cntDTMin = Double.parseDouble(sCntDTMin);
            cntDTMax = Double.parseDouble(sCntDTMax);
        } catch (NumberFormatException e) {
            Utils.logException(e);
        }
    }
}
