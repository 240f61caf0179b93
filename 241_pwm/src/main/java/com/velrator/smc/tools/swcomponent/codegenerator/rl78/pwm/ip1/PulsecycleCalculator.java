/*
 * Computes, for the PWM interval item, the allowed input range, the 16-bit register value and the
 * actual interval. It uses the prescaler, the counting clock socket and the interval unit, all
 * registered as calculate triggers. The prescaler and clock come from the owning allocatable's
 * option source, and the unit from the item's own option peers. A period in the chosen unit is the
 * register count times the unit, divided by the clock over the divisor. A zero or non-effective
 * clock raises a ValidClockRatioIssue instead of a range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PulsecycleCalculator extends AbstractItemValueCalculator {

    private IOption intervalUnit;
    private IInputSocket inputClock;
    private IOption clockDivision;

    /**
     * Lowest register value allowed, 0 or 1. Only getRegMin updates it, so calculateRegisterValue
     * and calculateActualInput use whatever the last calculateInput call left.
     */
    protected int regMin = 0;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource sourceparent =
                getItem().getOption().getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);

        clockDivision = sourceparent.getOption(IP1Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);
        inputClock = sourceparent.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
        registerCalculateTrigger(inputClock);
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        intervalUnit = source.getOption(IP1Constants.OPTION_INTERVALUIT);
        registerCalculateTrigger(intervalUnit);
    }

    protected void calculateInput() {
        IItem item = getItem();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();

        double clock = (Double) (inputClock.getValue());
        int fractionDigits = 0;
        getRegMin();
        // Example: clock 32000000, divisor 1 and unit ms give max 65536 * 1000 / 32000000 = 2.048.
        // With regMin 0 they give min 1000 / 32000000 = 0.00003125.
        double max = 65536.0 * unit / (clock / divide);
        double min = (regMin + 1) * unit / (clock / divide);
        // Decimal places of the range: 6 for ms, 3 for us, 0 for ns and count.
        if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
            fractionDigits = 6;
        } else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
            fractionDigits = 3;
        }
        if (getEffective()) {
            if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
                // In count mode the range is the raw count from regMin + 1 to 65536, so the
                // unit-based max and min go unused.
                calculateLongInput(item.getInput(), 65536L, regMin + 1);
            } else {
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
            }
        } else {
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            this.setIssue(issue);
        }
    }

    protected void getRegMin() {
        regMin = clockDivision.isActive(IP1Constants.ITEM_FCLK0) ? 1 : 0;
    }

    protected void calculateRegisterValue() {
        double doubleInput = this.getInput();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();

        double clock = (Double) (inputClock.getValue());

        double input = doubleInput / unit;

        int regmax = 65535;
        int registerValue;
        if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
            // Count mode stores the count minus 1 without clamping, so 100 becomes 99.
            registerValue = (int) (doubleInput) - 1;
        } else {
            // Time modes convert back to counts: 1 ms at 32000000 with divisor 1 gives 0.001 *
            // 32000000 - 1 = 31999. The result is rounded half up, then clamped to regMin..65535.
            registerValue = Integer.parseInt(doubleToString(input * clock / divide - 1, RoundingMode.HALF_UP, 0));
            registerValue = (registerValue > regmax) ? regmax : registerValue;
            registerValue = (registerValue < regMin) ? regMin : registerValue;
        }
        this.setRegisterValue(registerValue);
    }

    protected void calculateActualInput() {
        double unit = getUnit();
        double clock = getClock();
        // The period is the register value plus one, in counts: 31999 gives 32000 * 1000 /
        // 32000000 = 1 ms. That result is then held inside the rounded min and max.
        long regValue = this.getRegisterValue() + 1L;
        double actualInput = 0;
        int scale = 0;
        if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
            scale = 6;
        } else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
            scale = 3;
        }
        double mastermin = 0;
        double mastermax = 0;
        if (getEffective()) {
            if (this.intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
                actualInput = this.getInput();
            } else {
                try {
                    mastermin = Double.parseDouble(doubleToString((regMin + 1) * unit / clock,
                            RoundingMode.UP, scale));
                    mastermax = Double
                            .parseDouble(doubleToString(65536.0 * unit / clock,
                                    RoundingMode.DOWN, scale));
                    actualInput = regValue * unit / clock;

                    if (actualInput < mastermin) {
                        actualInput = mastermin;
                    } else if (actualInput > mastermax) {
                        actualInput = mastermax;
                    }
                } catch (Exception e) {
                    // NOOP
                }
            }
        } else {
            // Without an effective clock, the actual value shown is 0.
            actualInput = 0;
        }
        this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
    }

    /**
     * Falls back to the ms multiplier when no time unit is active, as happens in count mode.
     */
    private double getUnit() {
        double unit = IP1Constants.MSUNIT;
        if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
            unit = IP1Constants.MSUNIT;
        } else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
            unit = IP1Constants.USUNIT;
        } else if (intervalUnit.isActive(IP1Constants.ITEM_NS)) {
            unit = IP1Constants.NSUNIT;
        }
        return unit;
    }

    protected double getClock() {
        double fCLK = (Double) (inputClock.getValue());
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        return fCLK / divide;
    }

    /**
     * True only when the clock value is non-zero and the socket's selected input reports
     * effective; an exception from that lookup counts as false.
     */
    protected boolean getEffective() {
        boolean isEffective = false;
        double clock = (Double) (inputClock.getValue());
        if (clock != 0) {

            try {
                isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
            } catch (Exception e) {
                // NOOP
            }

        }
        return isEffective;
    }
}
