/*
 * Converts a time entered in the unit chosen by peer option operrortr3Unit into a count of PCLK
 * cycles and back. Registration resolves the clock socket and that option and registers both as
 * triggers. calculateInput constrains the entry, calculateRegisterValue produces a rounded cycle
 * count, and calculateActualInput shows the time that count gives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/******************************************************************************
    Class TimerTrigger3ValueCalculator
******************************************************************************/
public class TimerTrigger3ValueCalculator extends AbstractItemValueCalculator {

    /**
     * Filled by registerCalculateTriggers and read by all calculation methods, so that method must
     * be called before them.
     */
    private IInputSocket inputClock;
    private IOption trigger3Unit;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource peers = getItem().getOption().getPeers();

        inputClock = peers.getInputSocket("PCLK");
        registerCalculateTrigger(inputClock);

        trigger3Unit = peers.getOption("operrortr3Unit");
        registerCalculateTrigger(trigger3Unit);
    }

    protected void calculateInput() {
        IItem item = getItem();

        double unit = getUnit();

        double clockHz = (double) inputClock.getValue();
        // The limits equal the time of 16777215 cycles and of one cycle; at 100000000 Hz in ns
        // they are 167772150 and 10.
        double upperLimit = unit * 0x00FFFFFF / clockHz;
        double lowerLimit = unit * 1 / clockHz;

        int fractionDigits = 0;
        // Uses 6 digits for ms and 3 for us; ns, or no active unit, leaves 0.
        if (trigger3Unit.isActive("ms")) {
            fractionDigits = 6;
        } else if (trigger3Unit.isActive("us")) {
            fractionDigits = 3;
        }
        calculateDoubleInput(item.getInput(), upperLimit, RoundingMode.DOWN, lowerLimit, RoundingMode.UP, fractionDigits);
    }

    protected void calculateRegisterValue() {
        double input = getInput();
        double unit = getUnit();
        double clockHz = (double) inputClock.getValue();

        // Converts to seconds and then to cycles. Adding 0.5 before the long cast rounds half up,
        // so 26 ns at 100000000 Hz gives 2.6 cycles, stored as 3.
        double registerValue = input / unit * clockHz;
        setRegisterValue((long) (registerValue + 0.5));
    }

    protected void calculateActualInput() {
        double clockHz = (double) inputClock.getValue();
        double registerValue = (double) getRegisterValue();
        double unit = getUnit();

        // Derived from the rounded count, so 3 cycles at 100000000 Hz are shown as 30 ns, not the
        // 26 entered.
        Double actual = (registerValue * unit) / clockHz;
        setActualInput(actualInputToString(actual, unit));
    }

    private String actualInputToString(Double actual, Double unit) {
        int decimalPlace = 0;
        // The Double is unboxed for these comparisons, so 1e3 and 1e6 match; 1e9 gets no fraction
        // digits.
        if (unit == 1000) {
            // ms
            decimalPlace = 6;
        } else if (unit == 1000000) {
            // us
            decimalPlace = 3;
        } else {
            // ns, no fraction digits
        }

        return doubleToString(actual, RoundingMode.HALF_UP, decimalPlace);
    }

    /**
     * get Unit. ms->10^3, us->10^6, ns->10^9
     *
     * @return the unit factor, 10^3 if no unit is active
     */
    private double getUnit() {
        double unit = 1e3;
        if (trigger3Unit.isActive("ms")) {
            unit = 1e3;
        } else if (trigger3Unit.isActive("us")) {
            unit = 1e6;
        } else if (trigger3Unit.isActive("ns")) {
            unit = 1e9;
        }
        return unit;
    }
}
