/*
 * Validates the PWM cycle the user enters and converts it to and from a counter value of at most
 * 65535. It reads the prescaler option and the counting clock from the parent allocatable, reads
 * the interval unit from the item's own option peers, and recalculates when any of the three
 * changes. calculateInput checks the entered value against the range the counter can reach,
 * calculateRegisterValue turns that value into a count, and calculateActualInput turns the count
 * back into the cycle actually produced. regMin is set by getRegMin inside calculateInput and then
 * read by the other two methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * The interval value calculator for the IP2.
 * <p>
 * The class's responsibility is to calculate the interval value according to
 * the unit, the clock division and the input clock.
 *
 */
public class PulsecycleCalculator extends AbstractItemValueCalculator {

    private IOption clockDivision;

    private IInputSocket inputClock;

    private IOption intervalUnit;

    /**
     * The lowest register value allowed; only getRegMin refreshes it.
     */
    protected int regMin = 0;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // The prescaler and clock come from the parent allocatable's option source, while the unit
        // option comes from the item's own peers.
        IAllocatableOptionSource sourceparent =
                this.getItem().getOption()
                        .getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);

        clockDivision =
                sourceparent.getOption(IP2Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);

        inputClock =
                sourceparent.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
        registerCalculateTrigger(inputClock);

        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        intervalUnit =
                source.getOption(IP2Constants.OPTION_INTERVALUIT);
        registerCalculateTrigger(intervalUnit);

    }

    @Override
    protected void calculateInput() {
        IItem item = getItem();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();
        int fractionDigits = 0;

        getRegMin();
        // With clock 32000000, divisor 1 and ms (unit 1000), max is 65536 * 1000 / 32000000 =
        // 2.048. With regMin 0, min is 1000 / 32000000 = 0.00003125, which rounds up to 0.000032
        // at six fraction digits.
        double max = 65536.0 * unit / (clock / divide);
        double min = (regMin + 1) * unit / (clock / divide);

        // ms keeps six fraction digits, us keeps three, and ns or count keep none.
        if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
            fractionDigits = 6;
        } else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
            fractionDigits = 3;
        }

        if (getEffective()) {
            // In count mode the input is instead checked as a whole number from regMin + 1 to
            // 65536.
            if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
                calculateLongInput(item.getInput(), 65536L, regMin + 1);
            } else {
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
            }
        } else {
            // A zero or ineffective clock skips the range check and reports a clock ratio issue
            // instead.
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
        }
    }

    protected void getRegMin() {
        regMin = (clockDivision.isActive(IP2Constants.ITEM_FCLK0)) ? 0x1 : 0x0;
    }

    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();

        int regmax = 65535;

        int registerValue;

        // Continuing the example, 1 ms gives 0.001 * 32000000 / 1 - 1 = 31999, rounded half up and
        // held between regMin and 65535. In count mode the value is the input minus one, with no
        // clamp.
        double input = doubleInput / unit;
        if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
            registerValue = (int) (doubleInput) - 1;
        } else {
            registerValue =
                    Integer.parseInt(doubleToString((input * clock / divide) - 1,
                            RoundingMode.HALF_UP, 0));

            if (registerValue > regmax) {
                registerValue = regmax;
            }

            if (registerValue < regMin) {
                registerValue = regMin;
            }
        }

        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();
        // This inverts the register step: (31999 + 1) * 1 * 1000 / 32000000 gives back 1.0 ms.
        long regValue = getRegisterValue() + 1L;
        double actualInput = regValue * divide * unit / clock;
        int scale = 0;
        if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
            scale = 6;
        } else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
            scale = 3;
        } else {
            scale = 0;
        }

        double mastermin = 0.0;
        double mastermax = 0.0;
        if (getEffective()) {
            if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
                actualInput = getInput();
            } else {
                try {
                    // The shown value is kept within the same bounds calculateInput allowed,
                    // rounded to the unit's scale; any exception while formatting the bounds is
                    // ignored.
                    mastermin =
                            Double.parseDouble(doubleToString(
                                    (regMin + 1)
                                            / (clock / divide / unit),
                                    RoundingMode.UP, scale));
                    mastermax =
                            Double.parseDouble(
                                    doubleToString(65536.0
                                            / (clock / divide / unit),
                                            RoundingMode.DOWN, scale));
                } catch (Exception e) {
                    // do nothing
                }

                if (actualInput < mastermin) {
                    actualInput = mastermin;
                } else if (actualInput > mastermax) {
                    actualInput = mastermax;
                }
            }
        } else {
            // With no usable clock, the actual value shown is 0.
            actualInput = 0.0;
        }

        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
    }

    private double getUnit()
    {
        // Falls back to the ms factor when no time unit is active, as with count, whose branches
        // do not use the factor.
        double unit = IP2Constants.MSUNIT;
        if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
            unit = IP2Constants.MSUNIT;
        } else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
            unit = IP2Constants.USUNIT;
        } else if (intervalUnit.isActive(IP2Constants.ITEM_NS)) {
            unit = IP2Constants.NSUNIT;
        }
        return unit;
    }

    protected boolean getEffective()
    {
        boolean isEffective = false;
        double clock = (Double) inputClock.getValue();
        // A zero clock value makes the calculator ineffective without querying the socket, and any
        // exception while reading the selected input also leaves the result false.
        if (clock != 0) {
            try {
                isEffective =
                        inputClock
                                .getInput(inputClock.getSelection())
                                .getEffective();
            } catch (Exception e) {
                // do nothing
            }
        }
        return isEffective;
    }
}
