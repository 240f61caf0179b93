/*
 * Registers triggers on the parent's prescaler, counting clock, operation mode, master selection
 * and Bauevalue, and on this channel's own IntervalUnit, so any change to them recalculates the
 * period. calculateInput bounds the entered period and calculateRegisterValue turns it into the
 * count register. calculateActualInput converts the register back and also writes that achieved
 * period into this channel's slaveClock socket. Each formula reads buadvalue only after
 * checkBuadValueEnable has refreshed it in the same condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Converts a period in ms, us or ns into the 16-bit TAUD count register and back. When CK3 is selected,
 * the count is slowed further by the baud value.
 */
public class PulsecycleCalculator extends AbstractItemValueCalculator {
    private IInputSocket inputClock;
    private IOption clockDivision;
    private IOption clockCK;
    private IOption intervalUnit;
    /**
     * Holds the last parsed baud divisor. Its 0 start value is never read, since each formula uses
     * it only after checkBuadValueEnable returns true.
     */
    private int buadvalue = 0;
    private IDynamicItem itembaudvalue;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource sourceparent = getItem().getOption()
                .getPeers().getAllocatable().getParent()
                .getAdapter(IAllocatableOptionSource.class);//TAUD
        clockDivision = sourceparent.getOption("Prescaler");
        registerCalculateTrigger(clockDivision); // clock
        inputClock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock); // clock
        IOption channelnumsel = sourceparent.getOption("masterchannelsel");
        registerCalculateTrigger(channelnumsel);
        IInputSocket inputClockclock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClockclock);
        clockCK = sourceparent.getOption("Operation");
        registerCalculateTrigger(clockCK);
        // Unlike the clock options, which come from the parent, the unit comes from this channel's
        // own option source.
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        this.intervalUnit = source.getOption("IntervalUnit");
        registerCalculateTrigger(intervalUnit);
        IOption clockbaud = sourceparent.getOption("Bauevalue");
        if (clockbaud != null) {
            this.itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");
            registerCalculateTrigger(itembaudvalue);
        }

    }
    /**
     * The range spans 1 to 2^16 counts, converted to the interval unit. For example, clock
     * 80000000, prescaler 1 and unit 1000 give 80000 counts per ms, so min is 0.0000125 rounded up
     * to 0.000013 and max is 0.8192.
     */
    protected void calculateInput() {
        IItem item = getItem();
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();
        double max, min;
        if (clockCK.isActive("CK3") && checkBuadValueEnable()) {
            // With CK3 and baud 4, the 80000000 clock example gives 20000 counts per ms, so the
            // range becomes 0.00005 to 3.2768 ms.
            max = 65536.0 / (clock / devide / buadvalue / unit);
            min = Double.parseDouble("1") / (clock / devide / buadvalue / unit);
        } else {
            max = 65536.0 / (clock / devide / unit);
            min = Double.parseDouble("1") / (clock / devide / unit);
        }
        // These digits give a 1 ns step in every unit: six places for ms, three for us, none for
        // ns.
        int fractionDigits = 0;
        if (intervalUnit.isActive("ms")) {
            fractionDigits = 6;
        } else if (intervalUnit.isActive("us")) {
            fractionDigits = 3;
        }
        calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min,
                RoundingMode.UP, fractionDigits);
    }
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();
        // Register = round(period / unit * clock / prescaler [/ baud]) - 1. With the figures
        // above, 0.5 ms gives 39999.
        double input = doubleInput / unit;
        long registerValue;
        long regmax = 65535L;
        if (clockCK.isActive("CK3") && checkBuadValueEnable()) {
            // Adding 0.5 before the cast rounds to the nearest count. With baud 4, the 0.5 ms
            // example gives 10000 - 1 = 9999.
            registerValue = (long) (((input * clock) / (devide * buadvalue)) + 0.5) - 1;
        } else {
            registerValue = (long) (((input * clock) / devide) + 0.5) - 1;
        }
        // Only the top is clamped here, and 65535 matches the 65536-count maximum that
        // calculateInput allows.
        registerValue = (registerValue > regmax) ? regmax : registerValue;
        setRegisterValue(registerValue);
    }


    /**
     * Inverse of the register formula: (register + 1) * prescaler * unit [* baud] / clock, so
     * 39999 gives back 0.5 ms.
     */
    protected void calculateActualInput() {
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();
        // Adding one turns the register back into a count, undoing the minus one of
        // calculateRegisterValue.
        long regValue = getRegisterValue() + 1;
        double actualInput;
        if (clockCK.isActive("CK3") && checkBuadValueEnable()) {
            actualInput = (regValue * devide * unit * buadvalue) / clock;
        } else {
            actualInput = (regValue * devide * unit) / clock;
        }
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        // The value stored is the achieved period in the chosen interval unit, not in seconds.
        IInputSocket inputCk = source.getInputSocket("slaveClock");
        inputCk.setValue(actualInput);
        setActualInput(actualInputToString(actualInput, unit));
    }
    /**
     * Refreshes buadvalue as a side effect. Zero or unparsable input sets it to 1 and returns
     * false, so the formulas never divide by zero. Without a Bauevalue option it returns false.
     */
    private boolean checkBuadValueEnable() {
        if (this.itembaudvalue == null) {
            return false;
        }
        String stringInput = this.itembaudvalue.getInput().trim();
        try {
            this.buadvalue = parseIntInput(stringInput);
            if (this.buadvalue != 0) {
                return true;
            }
            else {
                this.buadvalue = 1;
                return false;
            }
        } catch (Exception e) {
            this.buadvalue = 1;
            return false;
        }
    }
    private double getUnit() {
		// Dividing the period by this factor gives seconds: 1000 for ms, 1000000 for us and
		// 1000000000 for ns. When no unit is active, the factor stays 1000.
		double unit = 1000;
		if (intervalUnit.isActive("ms")) {
			unit = 1000;
		} else if (intervalUnit.isActive("us")) {
			unit = 1000000;
		} else if (intervalUnit.isActive("ns")) {
			unit = 1000000000;
		}
		return unit;
	}
    private String actualInputToString(Double actualInput, Double unit) {
        int scale = 0;
        // Exact comparison works because getUnit returns only these literal values. The scales
        // match calculateInput, so ns values are shown without decimals.
        if (unit == 1000.0) {
            scale = 6;
        } else if (unit == 1000000.0) {
            scale = 3;
        }

        return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
    }

}
