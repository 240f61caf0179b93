/*
 * Validates and converts the motor PWM timing settings of one peer option group into timer
 * register counts, then reports the achieved values back. Each instance serves one item, and the
 * logic branches on that item's id: PeriodValue, DdTmValue, AdConversionInterval,
 * CrestInterruptInterval, and any other id, such as TGRAValue. calculateInput checks the entered
 * text against count or time-unit ranges, calculateRegisterValue turns the accepted input into a
 * count, and calculateActualInput turns the count back into a displayed value.
 * calculateActualInput also writes the derived compare, clock-divider and interrupt-frequency
 * items. The shared fields (unit scales, pclk, cntClk, cycReg, cycDTReg, regTCDR) are refreshed by
 * the update methods, and the clock divider must be chosen before the counter clock is derived
 * from it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2;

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

import java.text.DecimalFormat;
import java.util.Locale;

public class PeriodValueCalculator extends AbstractItemValueCalculator {

    /**
     * Smallest accepted period count; updateCntClk also scales it into the time-unit minimum
     * cntMin using the fastest divider.
     */
    protected int iMIN = 10;
    /**
     * Largest accepted period count, copied from periodGPTMAX; updateCntClk scales it into cntMax
     * using the slowest divider.
     */
    protected double iMAX;
    protected String sMIN;
    protected String sMAX;
    protected int iDTMIN = 1;
    protected double iDTMAX;
    protected String sDTMIN;
    protected String sDTMAX;
    protected double periodGPTMAX;
    protected double deadtimeGPTMAX;
    protected IInputSocket inputPclk;
    protected IOption optUnit;
    protected IOption optDTUnit;
    protected IOption optDdTm;
    protected IDynamicItem valPeriod;
    protected IDynamicItem valDTPeriod;
    protected IDynamicItem valGtpr;
    protected IDynamicItem valGtccra0;
    protected IDynamicItem valGtccra1;
    protected IDynamicItem valGtccra2;
    /**
     * Period register count shared across items; getDTCntMax halves it to bound the dead time, and
     * it stays 100 until a period value is computed.
     */
    protected long cycReg = 100;
    /**
     * Dead-time count that is added, halved, into the three compare values written by
     * calculateActualInput.
     */
    protected long cycDTReg = 10;
    /**
     * Half the period register value, set by calculateGtpr and used for the compare values and the
     * interrupt frequency.
     */
    protected long regTCDR = 90;
    protected IOption optAdSkip;
    protected IOption optCreSkip;
    protected IDynamicItem valInterrInterval;
    protected IOption optInterrInterval;

    /**
     * Clock from the GPT_PCLK socket divided by 1000, or the socket's default value when the
     * socket reads null or zero.
     */
    protected double pclk;
    /**
     * pclk divided by the current clock-divider value; every conversion between counts and units
     * divides or multiplies by it.
     */
    protected double cntClk;
    protected double unitScale;
    protected double unitDTScale;
    /**
     * Time-unit bounds for period-type input, rounded to the display precision of the selected
     * unit by updateCntClk.
     */
    protected double cntMin;
    protected double cntMax;
    protected String sCntMin;
    protected String sCntMax;
    protected double cntDTMin;
    protected double cntDTMax;
    protected String sCntDTMin;
    protected String sCntDTMax;
    protected IDynamicItem valClockDivRate;
    protected IDynamicItem valoptAdSkip;
    protected IDynamicItem valoptCreSkip;
    /**
     * Shared formatter; its fraction digits are raised to 10 before each range message, so bounds
     * such as 23.5 are not cut to one digit.
     */
    DecimalFormat df = new DecimalFormat("0.#");

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource options = getItem().getOption().getPeers();

        inputPclk = options.getInputSocket("GPT_PCLK");
        registerCalculateTrigger(inputPclk);

        optUnit = options.getOption("Unit");
        registerCalculateTrigger(optUnit);

        // Selections are cast to IDynamicItem because the code reads and writes both their text
        // input and their numeric value.
        valPeriod = (IDynamicItem) options.getOption("PeriodValue").getSelection();
        registerCalculateTrigger(valPeriod);

        optDTUnit = options.getOption("Unit1");
        registerCalculateTrigger(optDTUnit);

        optDdTm = options.getOption("DdTm");
        registerCalculateTrigger(optDdTm);

        valDTPeriod = (IDynamicItem) options.getOption("DdTmValue").getSelection();
        registerCalculateTrigger(valDTPeriod);

        valGtpr = (IDynamicItem) options.getOption("TGRAValue").getSelection();
        registerCalculateTrigger(valGtpr);

        // These items get no trigger; calculateActualInput and SelectClkDiv write them, and
        // updateCntClk reads the divider.
        valGtccra0 = (IDynamicItem) options.getOption("TGRBValue").getSelection();

        valGtccra1 = (IDynamicItem) options.getOption("TGRA4Value").getSelection();

        valGtccra2 = (IDynamicItem) options.getOption("TGRB4Value").getSelection();

        valClockDivRate = (IDynamicItem) options.getOption("ClockDivRate").getSelection();

        optAdSkip = options.getOption("AdSkip");
        registerCalculateTrigger(optAdSkip);

        optCreSkip = options.getOption("CreIntSkip");
        registerCalculateTrigger(optCreSkip);

        valoptAdSkip = (IDynamicItem) options.getOption("AdConversionInterval").getSelection();

        valoptCreSkip = (IDynamicItem) options.getOption("CrestInterruptInterval").getSelection();

        // Runs first because iMAX and iDTMAX are copied from the maxima it sets.
        updateDeviceRange();
        iMAX = periodGPTMAX;
        iDTMAX = deadtimeGPTMAX;
        sMIN = Integer.toString(iMIN);
        sMAX = Double.toString(iMAX);
        sDTMIN = Integer.toString(iDTMIN);
        sDTMAX = Double.toString(iDTMAX);

        // The order matters: SelectClockDiv needs unitScale and pclk, and updateCntClk reads the
        // divider that updateClkDiv has just chosen.
        updateUnitScale();
        updatePclk();
        updateClkDiv();
        updateCntClk();

        // Must follow updateCntClk so that cntClk is set before it is used as a divisor.
        cntDTMax = getDTCntMax() * unitDTScale / cntClk;
    }

    // Maximum counter values of the timer
    protected void updateDeviceRange() {
        periodGPTMAX = 8.589934588E09;
        deadtimeGPTMAX = 4.294967295E09;
    }

    /**
     * Refreshes the clock state and ranges, then validates the text of the current item in counts
     * or in time units, depending on its id and unit option.
     */
    protected void calculateInput() {
        updateUnitScale();
        updatePclk();
        updateClkDiv();
        updateCntClk();
        updateIntegerRange();
        updateDTIntegerRange();

        // The three period-based items are validated as integers when Unit is cnt; the interval
        // items validate the period's text, not their own.
        if ((optUnit.isActive("cnt") && (getItem().getId().equals("PeriodValue"))) || ((optUnit.isActive("cnt") && (getItem().getId().equals(
                "AdConversionInterval")))) || (optUnit.isActive("cnt") && getItem().getId().equals("CrestInterruptInterval"))) {
            calculateIntegerInput(iMIN, iMAX);
        }

        // The dead-time count is bounded by getDTCntMax; for example, a period count of 100 gives
        // a bound of 23.5, which calculateIntegerInput rounds up to 24.
        if (optDTUnit.isActive("cnt") && getItem().getId().equals("DdTmValue")) {
            calculateIntegerInput(iDTMIN, getDTCntMax());
        }

        if (!getItem().getId().equals("TGRAValue")) {
            // The dead-time scale and bounds are refreshed before the time-unit checks below, so
            // that cntDTMax reflects the current period and divider.
            updateDTCntClk();
            if (getItem().getId().equals("PeriodValue") && !optUnit.isActive("cnt")) {
                calculateDoubleInput(cntMin, cntMax);
            } else if (getItem().getId().equals("DdTmValue") && !optDTUnit.isActive("cnt")) {
                calculateDoubleInput(cntDTMin, cntDTMax);
            } else if (getItem().getId().equals("AdConversionInterval") && !optUnit.isActive("cnt")) {
                calculateDoubleInput(cntMin, cntMax);
            } else if (getItem().getId().equals("CrestInterruptInterval") && !optUnit.isActive("cnt")) {
                calculateDoubleInput(cntMin, cntMax);
            }
        }
    }

    /**
     * Converts the accepted input into a register count for the current item and stores it with
     * setRegisterValue.
     */
    protected void calculateRegisterValue() {
        double input = getInput();
        long regValue;

        if (getItem().getId().equals("PeriodValue")) {
            if (optUnit.isActive("cnt")) {
                regValue = (long) input;
            } else {
                // Time input becomes a count; for example, input 50 with cntClk 100 and unitScale
                // 1000 gives round(50*100/1000) = 5.
                regValue = Math.round(input * cntClk / unitScale);
            }

            cycReg = regValue;
            // A new period changes the dead-time limit, so cntDTMax is recomputed from the fresh
            // cycReg.
            cntDTMax = getDTCntMax() * unitDTScale / cntClk;
        } else if (getItem().getId().equals("DdTmValue")) {
            if (optDTUnit.isActive("cnt")) {
                regValue = (long) input;
            } else {
                regValue = Math.round(input * cntClk / unitDTScale);
            }
        } else if (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval")) {
            // Interval items also write the period's count into valPeriod, so that later reads of
            // valPeriod.getValue() see the current period.
            double input_period = parseValPeriod(valPeriod.getInput());
            long regValue_peri = optUnit.isActive("cnt") ? (long) input_period : Math.round(input_period * cntClk / unitScale);
            valPeriod.setValue(regValue_peri);

            if (optUnit.isActive("cnt")) {
                regValue = (long) input;
            } else {
                regValue = Math.round(input * cntClk / unitScale);
            }
        } else {
            // Any other id, for example TGRAValue, gets half the period count from calculateGtpr.
            regValue = calculateGtpr();
        }

        setRegisterValue(regValue);

    }

    /**
     * Turns the stored register count back into the displayed value, then writes the derived
     * compare and report items and, for interval items, the interrupt frequency.
     */
    protected void calculateActualInput() {
        long regValue = getRegisterValue();
        double actualValue;
        String actInput;

        if (getItem().getId().equals("PeriodValue")) {
            actualValue = regValue * unitScale / cntClk;
            // The two steps reduce to cntClk/regValue for any unitScale; for example, count 5 with
            // cntClk 100 shows 20.000.
            actualValue = unitScale / actualValue;

            actInput = String.format(Locale.ENGLISH, "%.3f", actualValue);

            // cycReg follows valPeriod's value so that getDTCntMax bounds the dead time against
            // the current period.
            cycReg = valPeriod.getValue();

            cntDTMax = getDTCntMax() * unitDTScale / cntClk;

            setActualInput(actInput);
        } else if (getItem().getId().equals("DdTmValue")) {
            if (optDTUnit.isActive("cnt")) {
                actInput = Long.toString(regValue);
            } else {
                // In time units the count is scaled back and then rounded to the unit's precision
                // by getCntActual.
                actualValue = regValue * unitDTScale / cntClk;
                actInput = getCntActual(optDTUnit, actualValue);
                cycDTReg = valDTPeriod.getValue();
            }
            setActualInput(actInput);
        } else if (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval")) {
            actualValue = regValue * unitScale / cntClk;
            actualValue = unitScale / actualValue;

            actInput = String.format(Locale.ENGLISH, "%.3f", actualValue);

            cycReg = valPeriod.getValue();

            cntDTMax = getDTCntMax() * unitDTScale / cntClk;
            setActualInput(actInput);
        }

        // calculateGtpr runs first because it refreshes regTCDR and cycDTReg; for example, a
        // period value of 100 and a dead time of 10 give 50/2 + 10/2 = 30 for each compare value.
        valGtpr.setValue(calculateGtpr());
        valGtccra0.setValue(regTCDR / 2 + cycDTReg / 2);
        valGtccra1.setValue(regTCDR / 2 + cycDTReg / 2);
        valGtccra2.setValue(regTCDR / 2 + cycDTReg / 2);

        // Copies the numeric values into the items' text so that they are shown as decimal
        // strings.
        updateInputValueForReport();

        if (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval")) {
            // The default is always replaced, because this block only runs for the two interval
            // ids.
            String strSkipInterv = "SkDis";

            if (getItem().getId().equals("AdConversionInterval")) {
                strSkipInterv = optAdSkip.getSelection().getId();
            } else if (getItem().getId().equals("CrestInterruptInterval")) {
                strSkipInterv = optCreSkip.getSelection().getId();
            }

            // Reduces to cntClk/(2*regTCDR); for example, regTCDR 50 and cntClk 100 give 1.0, and
            // skip count 1 then gives 0.500.
            double dblFreq = (double) (regTCDR * 2L) * unitScale / cntClk;
            dblFreq = unitScale / dblFreq;

            // The interrupt frequency is divided by the skip count plus one
            if (strSkipInterv.equals("_00_MTR_MTU_INT_SKIP_DISABLE")) {

            } else if (strSkipInterv.equals("_09_MTR_MTU_INT_SKIP_COUNT_1")) {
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
            } else if (strSkipInterv.equals("_00000080_MTR_GPT_INT_SKIP_COUNT_8")) {
                dblFreq /= 9;
            } else if (strSkipInterv.equals("_00000090_MTR_GPT_INT_SKIP_COUNT_9")) {
                dblFreq /= 10;
            } else if (strSkipInterv.equals("_000000A0_MTR_GPT_INT_SKIP_COUNT_10")) {
                dblFreq /= 11;
            } else if (strSkipInterv.equals("_000000B0_MTR_GPT_INT_SKIP_COUNT_11")) {
                dblFreq /= 12;
            } else if (strSkipInterv.equals("_000000C0_MTR_GPT_INT_SKIP_COUNT_12")) {
                dblFreq /= 13;
            } else if (strSkipInterv.equals("_000000D0_MTR_GPT_INT_SKIP_COUNT_13")) {
                dblFreq /= 14;
            } else if (strSkipInterv.equals("_000000E0_MTR_GPT_INT_SKIP_COUNT_14")) {
                dblFreq /= 15;
            } else if (strSkipInterv.equals("_000000F0_MTR_GPT_INT_SKIP_COUNT_15")) {
                dblFreq /= 16;
            }

            // An id that matches none of the listed skip ids leaves the frequency undivided.
            String strInterrFreq = String.format(Locale.ENGLISH, "%.3f", dblFreq);
            setActualInput(strInterrFreq);
            // The frequency text is pushed to the interval item only when the current input is
            // positive.
            if (getInput() > 0) {
                if (getItem().getId().equals("AdConversionInterval")) {
                    valoptAdSkip.setInput(strInterrFreq + " kHz");
                } else if (getItem().getId().equals("CrestInterruptInterval")) {
                    valoptCreSkip.setInput(strInterrFreq + " kHz");
                }
            }
        }
    }

    /**
     * Writes each derived item's numeric value into its input text in decimal.
     */
    private void updateInputValueForReport() {
        valGtpr.setInput(Long.toString(valGtpr.getValue()));
        valGtccra0.setInput(Long.toString(valGtccra0.getValue()));
        valGtccra1.setInput(Long.toString(valGtccra1.getValue()));
        valGtccra2.setInput(Long.toString(valGtccra2.getValue()));
        valClockDivRate.setInput(Long.toString(valClockDivRate.getValue()));
    }

    /**
     * Any unit other than ns or us, including cnt, gives a scale of 1, so counts pass through
     * unscaled.
     */
    protected void updateUnitScale() {
        if (optUnit.isActive("ns")) {
            unitScale = 1000 * 1000;
        } else if (optUnit.isActive("us")) {
            unitScale = 1000;
        } else {
            unitScale = 1;
        }
    }

    /**
     * A null or zero socket value falls back to the default value, which is used without the
     * division by 1000.
     */
    protected void updatePclk() {
        Double frequency = (Double) inputPclk.getValue();
        if ((frequency == null) || (Double.compare(frequency, 0.0) == 0)) {
            pclk = (Double) inputPclk.getDefaultValue();
        } else {
            pclk = frequency / 1000;
        }
    }

    /**
     * Needs unitScale and pclk to be current, because SelectClockDiv compares the period against
     * limits built from them.
     */
    protected void updateClkDiv() {
        // Calculate the clock divider according to the PWM period.
        Double input = parseValPeriod(valPeriod.getInput());

        SelectClockDiv(input);
    }

    /**
     * Returns 1 whenever the text cannot be read, after raising a DoubleFormatIssue; the hex
     * prefix is tested before the letter check, so "0x1F" gives 31 while "1e3" is rejected.
     */
    private double parseValPeriod(String period) {
        double input = 1;
        try {
            if (!(period.startsWith("0x") || period.startsWith("0X"))) {
                if (period.matches(".*[a-z].*") || period.matches(".*[A-Z].*")) {
                    DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                } else {
                    input = Double.parseDouble(period);
                }
            } else {
                input = Long.parseLong(period.substring(2), 16);
            }
        } catch (NumberFormatException nfe) {
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
        }
        return input;
    }

    /**
     * Picks the smallest power-of-two divider from 1 to 1024 whose limit exceeds the period; for
     * example, pclk 100 and unitScale 1 give about 8.59e7 for divider 1, so a period of 1e8
     * selects divider 2. If no divider fits, the item keeps its previous value.
     */
    protected void SelectClockDiv(double inputPwmPeriod) {
        for (int i = 1; i <= 0x400; i = i * 2) {
            double maxForClockDiv = (double) i * deadtimeGPTMAX * 2 * unitScale / pclk;
            if (inputPwmPeriod < maxForClockDiv) {
                SelectClkDiv(i);
                break;
            }
        }
    }

    /**
     * Only powers of two from 1 to 1024 are stored; any other argument leaves the divider
     * unchanged.
     */
    protected void SelectClkDiv(int div) {
        if (div == 1) {
            valClockDivRate.setValue(1);
        } else if (div == 2) {
            valClockDivRate.setValue(2);
        } else if (div == 4) {
            valClockDivRate.setValue(4);
        } else if (div == 8) {
            valClockDivRate.setValue(8);
        } else if (div == 16) {
            valClockDivRate.setValue(16);
        } else if (div == 32) {
            valClockDivRate.setValue(32);
        } else if (div == 64) {
            valClockDivRate.setValue(64);
        } else if (div == 128) {
            valClockDivRate.setValue(128);
        } else if (div == 256) {
            valClockDivRate.setValue(256);
        } else if (div == 512) {
            valClockDivRate.setValue(512);
        } else if (div == 1024) {
            valClockDivRate.setValue(1024);
        }
    }

    /**
     * Derives cntClk from the chosen divider, and derives the time-unit bounds from the fastest
     * and slowest dividers, so the range spans every divider.
     */
    protected void updateCntClk() {
        int clkDiv = (int) valClockDivRate.getValue();
        int clkDivMax = getMaxClkDiv();
        int clkDivMin = 1;

        cntClk = pclk / clkDiv;

        double cntClkFreqFastest = pclk / clkDivMin;
        double cntClkFreqSlowest = pclk / clkDivMax;

        // For example, iMIN 10, unitScale 1000 and pclk 100 give cntMin = 100.
        cntMin = iMIN * unitScale / cntClkFreqFastest;
        cntMax = iMAX * unitScale / cntClkFreqSlowest;

        sCntMin = getCntActual(optUnit, cntMin);
        sCntMax = getCntActual(optUnit, cntMax);

        // Parsing the formatted text back rounds the bounds to the same precision shown to the
        // user; if parsing fails, the exception is logged and the unrounded values remain.
        try {
            cntMin = Double.parseDouble(sCntMin);
            cntMax = Double.parseDouble(sCntMax);
        } catch (NumberFormatException e) {
            Utils.logException(e);
        }
    }

    /**
     * Protected so that a subclass can narrow the slowest divider used for cntMax; 1024 matches
     * the top of the SelectClockDiv loop.
     */
    protected int getMaxClkDiv() {
        return 1024;
    }

    /**
     * ms keeps six decimals and us keeps three; ns, cnt and any other unit round to whole numbers.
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
     * "12.500" becomes "12.5", and "3.000" becomes "3"; text without a dot is returned untouched,
     * so "100" is not cut to "1".
     */
    protected String removeTrailingZero(String s) {
        if (s.indexOf('.') < 0) {
            return s;
        } else {
            return s.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
    }

    /**
     * Returns the largest allowed dead-time count: the smaller of deadtimeGPTMAX minus half the
     * period and (half the period minus 3)/2. For the dead-time item it first re-reads the period
     * text into cycReg; other items use the cached cycReg.
     */
    protected double getDTCntMax() {
        double input = 100;

        String strInput = valPeriod.getInput().trim();

        if (getItem().getId().equals("DdTmValue")) {

            try {
                if (!(strInput.startsWith("0x") || strInput.startsWith("0X"))) {
                    if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
                        DoubleFormatIssue issue = new DoubleFormatIssue();
                        setIssue(issue);
                    } else {
                        input = Double.parseDouble(strInput);
                    }
                } else {
                    input = Long.parseLong(strInput.substring(2), 16);
                }
            } catch (NumberFormatException nfe) {
                DoubleFormatIssue issue = new DoubleFormatIssue();
                setIssue(issue);
            }

            // If the period text has letters, it falls back to 100, which becomes the count
            // directly in cnt units.
            cycReg = optUnit.isActive("cnt") ? (long) input : Math.round(input * cntClk / unitScale);
        }

        // Integer division happens before widening; for example, cycReg 101 gives 50, so max2 =
        // 23.5, which is far below max1.
        double regGTPR = cycReg / 2;

        double max1 = deadtimeGPTMAX - regGTPR;
        double max2 = (regGTPR - 3) / 2;
        return (max1 < max2 ? max1 : max2);
    }

    /**
     * Resets the count range to 10..periodGPTMAX when Unit is cnt or the item is PeriodValue;
     * otherwise the previous range stays.
     */
    protected void updateIntegerRange() {
        if ((!optUnit.isActive("cnt")) && (!getItem().getId().equals("PeriodValue"))) {

        } else {
            iMIN = 10;
            sMIN = Integer.toString(iMIN);

            iMAX = periodGPTMAX;
            sMAX = Double.toString(iMAX);
        }
    }

    /**
     * Acts only for DdTmValue in cnt units; only the text of the maximum is refreshed here,
     * because calculateInput passes getDTCntMax directly as the bound.
     */
    protected void updateDTIntegerRange() {
        if ((!optDTUnit.isActive("cnt")) || (!getItem().getId().equals("DdTmValue"))) {
            return;
        }

        iDTMIN = 1;
        sDTMIN = Integer.toString(iDTMIN);
        sDTMAX = Double.toString(getDTCntMax());
    }

    /**
     * Parses decimal or 0x-prefixed hex integers and checks them against [imin, ceil(imax)]; the
     * input is set only when it is in range, and an issue is set in every case.
     */
    protected void calculateIntegerInput(int imin, double imax) {
        //Reading User input and checking for validation
        String strInput = "";
        // Rounding up lets a fractional bound such as 23.5 accept 24.
        imax = Math.ceil(imax);

        if ((getItem().getId().equals("AdConversionInterval")) || (getItem().getId().equals("CrestInterruptInterval"))) {
            strInput = valPeriod.getInput().trim();
        } else {
            IItem item = getItem();
            strInput = item.getInput().trim();
        }

        double input;
        try {
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                // Text with a fraction such as "12.5" fails here and raises an IntegerFormatIssue
                // without changing the input.
                input = Long.parseLong(strInput);
            }
        } catch (NumberFormatException nfe) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }

        if ((input < imin) || (imax < input)) {
            OutRangeIssue issue = new OutRangeIssue();
            df.setMaximumFractionDigits(10);
            // The range is passed as maximum first, then minimum.
            issue.setRange(df.format(imax), df.format(imin));
            setIssue(issue);
        } else {
            setInput(input);
            RangeInformation issue = new RangeInformation();
            df.setMaximumFractionDigits(10);
            issue.setRange(df.format(imax), df.format(imin));
            setIssue(issue);
        }
    }

    /**
     * Recomputes the dead-time unit scale, pclk and cntClk with the current divider, then the
     * dead-time bounds in the selected dead-time unit.
     */
    protected void updateDTCntClk() {

        if (optDTUnit.isActive("ns")) {
            unitDTScale = 1000 * 1000;
        } else if (optDTUnit.isActive("us")) {
            unitDTScale = 1000;
        } else {
            unitDTScale = 1;
        }

        int clkDiv = (int) valClockDivRate.getValue();

        Double frequency = (Double) inputPclk.getValue();
        if ((frequency == null) || (Double.compare(frequency, 0.0) == 0)) {
            pclk = (Double) inputPclk.getDefaultValue();
        } else {
            pclk = frequency / 1000;
        }

        cntClk = pclk / clkDiv;

        // For example, iDTMIN 1, unitDTScale 1000 and cntClk 100 give 10.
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

    /**
     * Reads decimal or 0x-prefixed hex text and checks it against [min, max] with no rounding of
     * the bounds; interval items again read the period's text.
     */
    protected void calculateDoubleInput(double min, double max) {

        String strInput = "";

        if ((getItem().getId().equals("AdConversionInterval")) || (getItem().getId().equals("CrestInterruptInterval"))) {
            strInput = valPeriod.getInput().trim();
        } else {
            IItem item = getItem();
            strInput = item.getInput().trim();
        }

        double input;
        try {
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input = Long.parseLong(strInput.substring(2), 16);
            } else if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
                DoubleFormatIssue issue = new DoubleFormatIssue();
                setIssue(issue);
                return;
            } else {
                input = Double.parseDouble(strInput);
            }
        } catch (NumberFormatException nfe) {
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
            return;
        }

        double input1 = input;

        if ((input1 < min) || (max < input1)) {
            OutRangeIssue issue = new OutRangeIssue();
            df.setMaximumFractionDigits(10);
            issue.setRange(df.format(max), df.format(min));
            setIssue(issue);
        } else {
            setInput(input);
            RangeInformation issue = new RangeInformation();
            df.setMaximumFractionDigits(10);
            issue.setRange(df.format(max), df.format(min));
            setIssue(issue);
        }
    }

    /**
     * Sets regTCDR to half the period register value and returns it; cycDTReg is also refreshed as
     * a side effect.
     */
    protected long calculateGtpr() {

        double inputDT = 10;
        String strInputDT = valDTPeriod.getInput().trim();

        // For the dead-time item, malformed text raises an IntegerFormatIssue or a
        // DoubleFormatIssue, depending on the dead-time unit.
        if (getItem().getId().equals("DdTmValue")) {
            if (optDTUnit.isActive("cnt")) {
                try {
                    if (strInputDT.startsWith("0x") || strInputDT.startsWith("0X")) {
                        inputDT = Long.parseLong(strInputDT.substring(2), 16);
                    } else {
                        inputDT = Long.parseLong(strInputDT);
                    }
                } catch (NumberFormatException nfe) {
                    IntegerFormatIssue issue = new IntegerFormatIssue();
                    setIssue(issue);
                }
                cycDTReg = (int) inputDT;
            } else {
                try {
                    if (!(strInputDT.startsWith("0x") || strInputDT.startsWith("0X"))) {
                        if (strInputDT.matches(".*[a-z].*") || strInputDT.matches(".*[A-Z].*")) {
                            DoubleFormatIssue issue = new DoubleFormatIssue();
                            setIssue(issue);
                        } else {
                            inputDT = Double.parseDouble(strInputDT);
                        }
                    } else {
                        inputDT = Long.parseLong(strInputDT.substring(2), 16);
                    }
                } catch (NumberFormatException nfe) {
                    DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                }
                cycDTReg = (int) Math.round(inputDT * cntClk / unitDTScale);
            }
        }
        // cycDTReg ends up as the dead-time item's register value when DdTm is set to Enable, and
        // 1 otherwise.
        cycDTReg = (optDdTm.isActive("Enable")) ? (int) valDTPeriod.getValue() : 1;

        // This is long division, so an odd period value such as 101 gives 50.
        regTCDR = valPeriod.getValue() / 2;

        return (regTCDR);
    }
}
