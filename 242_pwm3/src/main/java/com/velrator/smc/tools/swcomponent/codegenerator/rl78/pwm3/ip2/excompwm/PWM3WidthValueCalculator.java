/*
 * Derives the valid range, register value and displayed actual value of a PWM duty setting, in
 * percent, from peer settings: the "timerRDClock" input socket, a clock divider, the period and
 * dead time with their units, an asymmetric offset and the PWM action. getTRDRegisterValue turns
 * the dead time into counts, and getTRDGRAValue turns the period into a period register value
 * clamped to 4..65533 using that dead count. calculateInput, calculateRegisterValue and
 * calculateActualInput all combine those two values. Nothing is cached, so each helper recomputes
 * from the current peer inputs. registerCalculateTriggers must run first because it fills the peer
 * fields that every other method dereferences.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * IP2-ExcomPWM PWM Width setting option value calculator class.
 */
public class PWM3WidthValueCalculator extends AbstractItemValueCalculator {
    /** input clock socket */
    protected IInputSocket		inputClock;
    /** count source option */
    protected IOption			optClockSource;
    /** PWM period unit option */
    protected IOption			optPeriodUnit;
    /** PWM period input item */
    protected IItem				itemPeriodTime;
    /** dead time input item */
    protected IItem				itemDeadTime;
    /** dead time unit option */
    protected IOption			optDeadUnit;
    /** asymmetric offset input item */
    protected IItem				itemCMPB1;
    /** PWM action option */
    protected IOption			optPWMAct;

    /**
     * Register trigger
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource peers = this.getItem().getOption().getPeers();

        // These fields start null and are set only here, and each peer is also registered so that
        // a change to it reruns this calculation.
        this.inputClock = peers.getInputSocket("timerRDClock");
        this.registerCalculateTrigger(this.inputClock);
        this.optClockSource = peers.getOption("clockSource");
        this.registerCalculateTrigger(this.optClockSource);
        this.itemPeriodTime = peers.getOption("pwmPeriod").getItem("input");
        this.registerCalculateTrigger(this.itemPeriodTime);
        this.optPeriodUnit = peers.getOption("pwmPeriodUnit");
        this.registerCalculateTrigger(this.optPeriodUnit);
        this.itemDeadTime = peers.getOption("deadTime").getItem("input");
        this.registerCalculateTrigger(this.itemDeadTime);
        this.optDeadUnit = peers.getOption("deadTimeUnit");
        this.registerCalculateTrigger(this.optDeadUnit);
        this.itemCMPB1 = peers.getOption("AsyOfset3").getItem("input");
        this.registerCalculateTrigger(this.itemCMPB1);
        this.optPWMAct = peers.getOption("pwmAct");
        this.registerCalculateTrigger(this.optPWMAct);
    }

    /**
     * Calculate valid range of PWM duty cycle
     */
    @Override
    protected void calculateInput() {
        IItem item = this.getItem();

        // A clock that is not effective is accepted only when the count source is "input";
        // otherwise a clock ratio issue is set and the range is left untouched, and getEffective
        // may already have set the same issue.
        if ((!this.getEffective()) && (!this.optClockSource.getSelection().getId().equals("input"))) {
            ValidClockRatioIssue Issue = new ValidClockRatioIssue();
            this.setIssue(Issue);
        } else {
            double tmp = 0.0;

            //check PWM period input format
            try {
                // The parsed value is discarded because the parse only checks the format; a
                // failure here or for the dead time below sets a format issue and returns before
                // any range is computed.
                this.parseDoubleInput(this.itemPeriodTime.getInput());
            } catch (Exception exception) {
                DoubleFormatIssue Issue = new DoubleFormatIssue();
                this.setIssue(Issue);
                return;
            }

            //check dead time input format
            try {
                this.parseDoubleInput(this.itemDeadTime.getInput());
            } catch (Exception exception) {
                DoubleFormatIssue Issue = new DoubleFormatIssue();
                this.setIssue(Issue);
                return;
            }

            // Example: dead count 2 and period register 100 give (100 - 4 + 1) / (100 - 2 + 2) *
            // 100 = 97.0 as the maximum duty.
            tmp = this.getMaxValue();
            double max = tmp;

            tmp = this.getMinValue();
            double min = tmp;

            // The test is written as a negation so that a NaN maximum, which fails every
            // comparison, also returns without setting a range.
            if (!(max >= min)) {
                return;
            }

            if (!(min >= 0)) {
                return;
            }

            String roundDown;
            String roundup;

            //rounding of the minimum depends on the register values
            if ((this.getTRDGRAValue() - (2 * this.getTRDRegisterValue())) == 2) {
                roundDown = this.doubleToString(this.getMinValue(), RoundingMode.HALF_EVEN, 3);
            } else {
                roundDown = this.doubleToString(this.getMinValue(), RoundingMode.UP, 3);
            }
            // Rounding the maximum down keeps the displayed upper bound inside the exact maximum.
            roundup = this.doubleToString(this.getMaxValue(), RoundingMode.DOWN, 3);

            max = Double.parseDouble(roundup);
            min = Double.parseDouble(roundDown);
            // If rounding pushes the maximum below the minimum, the maximum is set to the minimum,
            // so the range collapses to a single value instead of being inverted.
            if (max < min) {
                roundup = roundDown;
                max = Double.parseDouble(roundup);
            }

            //Calculate numeric input and set range
            this.calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP,
                    3);
        }
    }

    /**
     * Calculate compare register offset value for asymmetric PWM
     * @return offset value, or 0 if not asymmetric
     */
    protected int getCMPxRegisterValue() {
        // The offset counts only in asymmetric mode, but an unparsable offset yields 0 before the
        // mode is even checked.
        double input = 0.0;

        String strinput = this.itemCMPB1.getInput();
        try {
            input = this.parseDoubleInput(strinput);
        } catch (Exception exception) {
            return 0;
        }
        String selectedID = this.optPWMAct.getSelection().getId();

        if (selectedID.equals("Asym")) {
            return (int) input;
        } else {
            return 0;
        }
    }

    /**
     * Calculate dead time register value
     * @return dead time register value
     */
    protected int getTRDRegisterValue() {
        // An unparsable dead time falls back to 2 counts, and that fallback flows into
        // getTRDGRAValue and every formula built on it.
        double input = 0.0;
        double unit = 1;

        String strinput = this.itemDeadTime.getInput();
        try {
            input = this.parseDoubleInput(strinput);
        } catch (Exception exception) {
            return 2;
        }

        String selectedID = this.optDeadUnit.getSelection().getId();

        // In "count" units the input is already a count and is only truncated, with no rounding.
        if (selectedID.equals("count")) {
            return (int) input;
        }
        if (this.optDeadUnit.isActive("ms")) {
            unit = 1;
        } else if (this.optDeadUnit.isActive("us")) {
            unit = 1e3;
        } else if (this.optDeadUnit.isActive("ns")) {
            unit = 1e6;
        }

        // Adding 0.5 before the cast rounds half up for non-negative values. Example: clock 32000
        // from getClock and a dead time of 1 us give 1 * 32000 / 1000 + 0.5 = 32.5, which becomes
        // 32 counts.
        return (int) ((input) * this.getClock() / unit + 0.5);

    }

    /**
     * Calculate Period register value
     * @return Period register value
     */
    protected int getTRDGRAValue() {
        double inputdata = 0.0;

        double clock = this.getClock();
        double unit = this.getUnit();
        double input = 0.0;
        // The dead count is computed before the period is parsed, so it is evaluated even when the
        // period is unparsable and 4 is returned.
        int deadRegValue = this.getTRDRegisterValue();

        int trdgraVal;

        String strinput = this.itemPeriodTime.getInput();
        try {
            inputdata = this.parseDoubleInput(strinput);
        } catch (Exception exception) {
            return 4;
        }

        // The period is halved before conversion. Example in counts: period 200 and dead count 2
        // give 200 / 2 - 2 + 2 = 100.
        if (this.optPeriodUnit.isActive("count")) {
            input = (inputdata / 2) - 2 + deadRegValue;
            trdgraVal = (int) (input + 0.5);
        } else {
            // Example in time units: 10 us at clock 32000 with dead count 32 gives 5 * 32000 /
            // 1000 - 2 + 32 = 190.
            input = (inputdata / 2) * clock / unit - 2 + deadRegValue;
            trdgraVal = (int) (input + 0.5);
        }

        // The clamp uses the same 4..65533 limits as getMinRegister and getMaxRegister in
        // PeriodValueCalculator.
        if (trdgraVal < 4) {
            trdgraVal = 4;
        }
        if (trdgraVal > 65533) {
            trdgraVal = 65533;
        }
        return trdgraVal;
    }

    /**
     * Calculate register value
     */
    @Override
    protected void calculateRegisterValue() {
        int deadRegValue = this.getTRDRegisterValue();
        int trdgraVal = this.getTRDGRAValue();
        // The result is (period - dead + 1) minus the duty share of (period - dead + 2). Example:
        // period register 100, dead 2 and a 50 percent duty give 99 - 50 = 49. At a 100 percent
        // duty the result is -1, and since the cast truncates toward zero, -0.5 becomes 0.
        double input = (trdgraVal - deadRegValue + 1)
                - ((trdgraVal - deadRegValue + 2) * this.getInput() / 100);
        this.setRegisterValue((int) (input + 0.5));
    }

    /**
     * Calculate actual input
     */
    @Override
    protected void calculateActualInput() {
        int decimalPlace = 3;
        double actual;
        // Holding the register values as doubles makes the divisions below floating point rather
        // than integer division.
        double deadRegValue = this.getTRDRegisterValue();
        double trdgra = this.getTRDGRAValue();

        // Each branch inverts calculateRegisterValue. Symmetric example: period 100, dead 2 and
        // register 49 give (99 - 49) / 100 * 100 = 50. Asymmetric example with offset 49: (200 - 4
        // + 2 - 49 - 49) / 200 * 100 = 50.
        if (this.optPWMAct.getSelection().getId().equals("Asym")) {
            actual =  ((2 * trdgra) - (2 * deadRegValue) + 2 - this.getRegisterValue()
                - this.getCMPxRegisterValue()) /
                (2 * (trdgra - deadRegValue + 2)) * 100;
        } else {
            actual =  (trdgra - deadRegValue + 1 - this.getRegisterValue())
              / (trdgra - deadRegValue + 2) * 100;
        }
        this.setActualInput(this.doubleToString(actual, RoundingMode.HALF_UP, decimalPlace));
    }

    /**
     * Calculate input clock
     * @return input clock arithmetic-value
     */
    protected double getClock() {
        // The socket value is divided by 1000 and then by the selected divider; any other
        // selection, "input" included, leaves it undivided. Example: 32000000 with "clk4" gives
        // 32000 / 4 = 8000.
        double clock = (double) this.inputClock.getValue() / 1000;

        switch (this.optClockSource.getSelection().getId()) {
        case "clk2":
            clock /= 2;
            break;

        case "clk4":
            clock /= 4;
            break;

        case "clk8":
            clock /= 8;
            break;

        case "clk32":
            clock /= 32;
            break;

        default:
            break;
        }

        return clock;
    }

    /**
     * @return valid range maximum value
     */
    protected double getMaxValue() {

        double maximum = (this.getTRDGRAValue() - 2.0 * this.getTRDRegisterValue() + 1) /
                (this.getTRDGRAValue() - this.getTRDRegisterValue() + 2.0) * 100.0;

        return maximum;
    }

    /**
     * @return valid range minimum value
     */
    protected double getMinValue() {
        double minnum = 0;

        return minnum;
    }

    /**
     * Obtain PWM period time unit
     * @return input unit arithmetic-value
     */
    protected double getUnit() {
        // This divisor scales a period given in ms, us or ns against the clock; "count" or any
        // other selection gives 1, the same as ms.
        double unit = 1.0;
        if (this.optPeriodUnit.isActive("ms")) {
            unit = 1;
        } else if (this.optPeriodUnit.isActive("us")) {
            unit = 1e3;
        } else if (this.optPeriodUnit.isActive("ns")) {
            unit = 1e6;
        }
        return unit;
    }

    /**
     * @return whether valid
     */
    protected boolean getEffective() {
        boolean effective = false;

        // A zero socket value returns false without querying the socket. Otherwise the selected
        // input's effective flag is used, and any exception from that lookup sets a clock ratio
        // issue and returns false.
        double clock = (double) this.inputClock.getValue();
        if (clock != 0) {
            try {
                effective = this.inputClock.getInput(this.inputClock.getSelection())
                        .getEffective();
            } catch (Exception e) {
                ValidClockRatioIssue Issue = new ValidClockRatioIssue();
                this.setIssue(Issue);
            }
        }
        return effective;
    }

}
