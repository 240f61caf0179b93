/*
 * Converts an interval entered for the interval timer into a 16-bit register value, and back into
 * the interval the register actually gives. The timer frequency comes from getClock: the socket
 * named by ClockSource, divided for the FCLK choices. getUnit and getFractionDigits turn the
 * IntervalUnit16bits option into a scale and a precision. In count mode, or with SignalELC as
 * source, the input is a raw count and no clock is used. getEffective gates the range and
 * actual-value steps, and while the clock is unusable a ValidClockRatioIssue is set instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class TRJTimerValueCalculator extends AbstractItemValueCalculator{
    /**
     * Unit of Interval(Millisecond, Microsecond, Nanosecond, count) option. */
    protected IOption optUnit;

    /** Option that selects input clock source. */
    protected IOption optClockSource;

    /** Input socket providing input clock. */
    protected IInputSocket fCLK;

    /** Input socket providing input fil. */
    protected IInputSocket fIL;

    /** Input socket providing input fsl. */
    protected IInputSocket fSL;

    /** Minimum register value */
    protected int regMin = 0;

    /** Maximum register value */
    protected int regMax = 65535;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        /* Register the interval unit option as an input trigger of this calculator. */
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        optUnit = options.getOption("IntervalUnit16bits");
        registerCalculateTrigger(optUnit);

        optClockSource = options.getOption("ClockSource");
        registerCalculateTrigger(optClockSource);

        fCLK = options.getInputSocket("CountingClock");
        registerCalculateTrigger(fCLK);

        fIL = options.getInputSocket("fIL");
        registerCalculateTrigger(fIL);

        fSL = options.getInputSocket("fSL");
        registerCalculateTrigger(fSL);
    }

    @Override
    protected void calculateInput() {
        if (getEffective()) {
            double clock = getClock();
            int digit = getFractionDigits();
            IItem item = getItem();
            double unit = getUnit();
            // The count limits are regMax + 1 = 65536 and regMin + 1 = 1, because the register
            // holds the count minus one.
            if (optUnit.isActive("count") || optClockSource.isActive("SignalELC")) {
                calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
            } else {
                // Each bound is the count times unit over clock. For example, clock 32000000 in ms
                // gives a max of 65536 * 1000 / 32000000 = 2.048 and a min of 0.00003125. With
                // rounding up at 6 places, the min becomes 0.000032.
                double max = (regMax + 1) * unit / clock;
                double min = (regMin + 1) * unit / clock;
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP,
                        digit);
            }
        } else {
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        double input = getInput();
        double clock = getClock();
        double unit = getUnit();
        int value = 0;
        if (optUnit.isActive("count") || optClockSource.isActive("SignalELC")) {
            // A count of 1..65536 maps to a register value of 0..65535. No clamping is done in
            // this branch.
            value = (int) input - 1;
        } else {
            // The interval is converted to ticks minus one and rounded half-up. For example, 2.048
            // ms at 32000000 gives 2.048 / 1000 * 32000000 - 1 = 65535. The result is then clamped
            // to regMin..regMax.
            value = Integer.parseInt(doubleToString(input / unit * clock - 1, RoundingMode.HALF_UP,
                    0));
            value = value < regMin ? regMin : value;
            value = value > regMax ? regMax : value;
        }
        setRegisterValue(value);
    }

    @Override
    protected void calculateActualInput() {
        double actualInput = 0;
        int digit = getFractionDigits();
        if (getEffective()) {
            double clock = getClock();
            double unit = getUnit();
            if (optUnit.isActive("count") || optClockSource.isActive("SignalELC")) {
                actualInput = getInput();
            } else {
                // The bounds are rounded just as in calculateInput, so the actual value stays
                // inside the range the user was shown.
                double doubleMax = Double.parseDouble(doubleToString((regMax + 1) * unit / clock,
                        RoundingMode.DOWN, digit));
                double doubleMin = Double.parseDouble(doubleToString((regMin + 1) * unit / clock,
                        RoundingMode.UP, digit));
                // This reverses the register formula. Register 65535 at 32000000 in ms gives 65536
                // * 1000 / 32000000 = 2.048.
                actualInput = (getRegisterValue() + 1L) * unit / clock;
                actualInput = actualInput < doubleMin ? doubleMin : actualInput;
                actualInput = actualInput > doubleMax ? doubleMax : actualInput;
            }
        }
        // When getEffective is false, "0" is shown with the current precision.
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, digit));
    }

    /**
     * Get unit value
     * 
     * @return unit value.
     */
    private double getUnit() {
        // A selection other than ms, us or ns, such as "count", keeps the 1000000.0 scale.
        double unit = 1000000.0;
        if (optUnit.isActive("ms")) {
            unit = 1000.0;

        } else if (optUnit.isActive("us")) {
            unit = 1000000.0;

        } else if (optUnit.isActive("ns")) {
            unit = 1000000000.0;
        }
        return unit;
    }

    /**
     * Get fraction digits according to different unit.
     * 
     * @return digits
     */
    private int getFractionDigits() {
        // Precision is 6 places for ms, 3 for us, and 0 for ns and any other unit.
        int digit = 0;
        if (optUnit.isActive("ms")) {
            digit = 6;

        } else if (optUnit.isActive("us")) {
            digit = 3;

        }
        return digit;
    }

    /**
     * Get clock frequency.
     * 
     * @return frequency.
     */
    protected double getClock() {
        double clock = 0.0;
        double div = 1.0;
        // For the FCLK choices, the divider is the selection's input text parsed as a double. FIL
        // and FSL keep a divider of 1. An unmatched source returns 0.
        if (optClockSource.isActive("FCLK1") || optClockSource.isActive("FCLK2")
                || optClockSource.isActive("FCLK8")) {
            clock = ((Double) fCLK.getValue()).doubleValue();
            String input = optClockSource.getSelection().getInput();
            div = Double.parseDouble(input);
        } else if (optClockSource.isActive("FIL")) {
            clock = ((Double) fIL.getValue()).doubleValue();
        } else if (optClockSource.isActive("FSL")) {
            clock = ((Double) fSL.getValue()).doubleValue();
        }
        return clock / div;
    }

    /**
     * Check whether the selected clock source is valid and its frequency is not zero.
     * 
     * @return true if the setting is available; false otherwise.
     */
    protected boolean getEffective() {
        String clkSelect = optClockSource.getSelection().getId();
        boolean isValidClk = true;
        double clock = getClock();

        // "contains" covers FCLK1, FCLK2 and FCLK8 together.
        if (clkSelect.contains("FCLK")) {
            isValidClk = checkIssue(fCLK) == null;
        } else if (clkSelect.equals("FIL")) {
            isValidClk = checkIssue(fIL) == null;
        } else if (clkSelect.equals("FSL")) {
            isValidClk = checkIssue(fSL) == null;
        } else {
            // A selection that is none of FCLK*, FIL or FSL counts as valid. Its clock is forced
            // to 1.0 so the zero-frequency check passes without a socket.
            isValidClk = true;
            clock = 1.0;
        }
        if (isValidClk && 0.0 != clock) {
            return true;
        } else {
            return false;
        }
    }
}
