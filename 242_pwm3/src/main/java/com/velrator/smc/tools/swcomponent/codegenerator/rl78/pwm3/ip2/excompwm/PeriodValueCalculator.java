/*
 * Derives the valid range, the period register value and the displayed actual value of a PWM
 * period setting from the "timerRDClock" socket, a clock divider and the dead time with its unit.
 * The period can be given in counts or in ms, us or ns. calculateRegisterValue first stores the
 * dead time count in deadRegValue through setDeadTimeRegister, then converts half the period into
 * a register value clamped to 4..65533. calculateActualInput reads deadRegValue from that field
 * instead of recomputing it, so it relies on calculateRegisterValue having run first. The period
 * limits of 8..131066 counts become time limits by scaling with unit / clock.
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
 * PWM Period setting option value calculator class.
 */
public class PeriodValueCalculator extends AbstractItemValueCalculator {
    /** input clock socket */
    protected IInputSocket		inputClock;
    /** count source option */
    protected IOption			optClockSource;
    /** PWM period unit option */
    protected IOption			optPeriodUnit;
    /** dead time input item */
    protected IItem				itemDeadTime;
    /** dead time unit option */
    protected IOption			optDeadUnit;
    /** dead time register value */
    protected int               deadRegValue;

    /**
     * Register trigger
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource peers = this.getItem().getOption().getPeers();

        // These fields start null and are set only here, so every calculation method depends on
        // this having run first.
        this.inputClock = peers.getInputSocket("timerRDClock");
        this.registerCalculateTrigger(this.inputClock);
        this.optClockSource = peers.getOption("clockSource");
        this.registerCalculateTrigger(this.optClockSource);
        this.optPeriodUnit = peers.getOption("pwmPeriodUnit");
        this.registerCalculateTrigger(this.optPeriodUnit);
        this.itemDeadTime = peers.getOption("deadTime").getItem("input");
        this.registerCalculateTrigger(this.itemDeadTime);
        this.optDeadUnit = peers.getOption("deadTimeUnit");
        this.registerCalculateTrigger(this.optDeadUnit);
    }

    /**
     * Calculate valid range of PWM period
     */
    @Override
    protected void calculateInput() {
        IItem item = this.getItem();
        // The clock is computed before the effectiveness check, but it is used as a divisor only
        // inside the effective branch, which requires a nonzero socket value.
        double clock = this.getClock();
        double unit = this.getUnit();
        // 6 decimals for ms, 3 for us, and 0 for ns or counts.
        int decimalPlace = 0;

        if (this.getEffective()) {
            if (this.optPeriodUnit.isActive("ms")) {
                decimalPlace = 6;
            } else if (this.optPeriodUnit.isActive("us")) {
                decimalPlace = 3;
            }

            if (this.optPeriodUnit.isActive("count")) {
                this.calculateLongInput(item.getInput(), this.getMaxPeriod(), this.getMinPeriod());
            } else {
                double max;
                double min;

                if (this.optClockSource.isActive("input")) {
                    max = this.getMaxPeriod();
                    min = this.getMinPeriod();
                } else {
                    // Example: clock 32000 in us gives a maximum of 131066 * 1000 / 32000 =
                    // 4095.8125 and a minimum of 8 * 1000 / 32000 = 0.25, before they are rounded
                    // to 3 decimals.
                    max = ((this.getMaxPeriod() * unit) / clock);
                    min = ((this.getMinPeriod() * unit) / clock);
                }

                //Calculate numeric input and set range
                this.calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
                        min, RoundingMode.UP, decimalPlace);
            }

        } else if (this.optClockSource.getSelection().getId().equals("input")) {
            // With no effective clock but an "input" count source, earlier issues are cleared and
            // the range is set in whole counts, whatever unit is selected.
            this.setIssue(null);
            this.calculateLongInput(item.getInput(), this.getMaxPeriod(), this.getMinPeriod());
        } else {
            ValidClockRatioIssue Issue = new ValidClockRatioIssue();
            this.setIssue(Issue);
        }
    }

    /**
     * Calculate TRD register GRA value
     * <br>The register value is clamped to the IP restriction value.
     */
    @Override
    protected void calculateRegisterValue() {

        int resistvalue = 0;
        double input = this.getInput();
        double clock = this.getClock();
        double unit = this.getUnit();

        // This must run before the formulas below read deadRegValue. When the dead time is
        // unparsable it returns early, and the previous value, initially 0, is kept.
        this.setDeadTimeRegister();
        if (this.optPeriodUnit.isActive("count")) {
            // Example in counts: period 200 and dead count 2 give 200 / 2 - 2 + 2 + 0.5, which
            // casts to 100. In time units, 10 us at clock 32000 with dead count 32 gives 160 - 2 +
            // 32 = 190.
            resistvalue = (int) (input / 2 - 2 + this.deadRegValue + 0.5);
        } else {
            resistvalue = (int) (input / 2 * clock / unit - 2 + this.deadRegValue + 0.5);
        }

        resistvalue = (resistvalue < this.getMinRegister()) ? this.getMinRegister() : resistvalue;
        resistvalue = (resistvalue > this.getMaxRegister()) ? this.getMaxRegister() : resistvalue;

        this.setRegisterValue(resistvalue);
    }


    /**
     * Modify the actual input to suit the IP restriction value
     */
    @Override
    protected void calculateActualInput() {
        double input = 0;

        double clock = this.getClock();
        double unit = this.getUnit();

        int decimalPlace = 0;

        // When the clock is not effective and the source is not "input", input stays 0 and "0" is
        // shown.
        if (this.getEffective() || (this.optClockSource.getSelection().getId().equals("input"))) {

            if (this.optPeriodUnit.isActive("ms")) {
                decimalPlace = 6;
            } else if (this.optPeriodUnit.isActive("us")) {
                decimalPlace = 3;
            }

            // This inverts calculateRegisterValue: register 100 with dead count 2 gives a period
            // of 200 counts. The 2L makes the sum long arithmetic before it widens to double.
            input = ((this.getRegisterValue() + 2L - this.deadRegValue) * 2);


            if (!this.optPeriodUnit.isActive("count")) {
                try {
                    // The time value is clamped to the same rounded limits that calculateInput
                    // offers. Example: register 190 with dead count 32 at clock 32000 in us gives
                    // 320 * 1000 / 32000 = 10.
                    double max = Double.parseDouble(this.doubleToString(
                            this.getMaxPeriod() * unit / clock, RoundingMode.DOWN, decimalPlace));
                    double min = Double.parseDouble(this.doubleToString(
                            this.getMinPeriod() * unit / clock, RoundingMode.UP, decimalPlace));

                    input = input * unit / clock;

                    input = (input < min) ? min : input;
                    input = (input > max) ? max : input;

                } catch (Exception exception) {
                    // Both limits are parsed before input is scaled, so on a failure input still
                    // holds the unscaled count when it is shown.
                    DoubleFormatIssue Issue = new DoubleFormatIssue();
                    this.setIssue(Issue);
                }
            }
        }

        this.setActualInput(this.doubleToString(input, RoundingMode.HALF_UP, decimalPlace));

    }

    /**
     * Calculate input clock
     * @return input clock arithmetic-value
     */
    protected double getClock() {
        // This uses the same scaling as PWM3WidthValueCalculator.getClock: the socket value
        // divided by 1000, then by the selected divider.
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
     * Calculate dead time register value and store it in deadRegValue
     */
    protected void setDeadTimeRegister() {
        // The result is written to deadRegValue rather than returned, and an unparsable dead time
        // leaves the field unchanged.
        double input = 0.0;
        double unit = 1;
        String strinput = this.itemDeadTime.getInput();

        try {
            input = this.parseDoubleInput(strinput);
        } catch (Exception exception) {
            return;
        }

        String selectedID = this.optDeadUnit.getSelection().getId();

        if (selectedID.equals("count")) {
            this.deadRegValue = (int) input;
            return;
        }

        if (this.optDeadUnit.isActive("ms")) {
            unit = 1;
        } else if (this.optDeadUnit.isActive("us")) {
            unit = 1e3;
        } else if (this.optDeadUnit.isActive("ns")) {
            unit = 1e6;
        }

        // The cast truncates without the +0.5 that PWM3WidthValueCalculator.getTRDRegisterValue
        // adds, so the two can differ by one count. For example, 1.02 us at clock 32000 gives
        // 32.64, which is stored here as 32.
        this.deadRegValue = (int) ((input) * this.getClock() / unit);
    }

    /**
     * Obtain PWM period time unit
     * @return input unit arithmetic-value
     */
    protected double getUnit()
    {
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

        // The same effectiveness test as in PWM3WidthValueCalculator: a zero socket value gives
        // false, and a lookup exception sets a clock ratio issue.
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

    /**
     * @return maximum period
     */
    protected int getMaxPeriod() {
        // 131066 equals (getMaxRegister() + 2 - 2) * 2, the calculateActualInput inverse at the
        // maximum register with a dead count of 2.
        return 131066;
    }

    /**
     * @return minimum period
     */
    protected int getMinPeriod() {
        // Likewise, 8 equals (getMinRegister() + 2 - 2) * 2.
        return 8;
    }

    /**
     * @return maximum GRA value
     */
    protected int getMaxRegister() {
        return 65533;
    }

    /**
     * @return minimum GRA value
     */
    protected int getMinRegister() {
        return 4;
    }
}
