/*
 * Validates a PWM period given in counts or in a time unit, converts it to a register count that
 * includes the dead time, and reports the period that count really produces.
 * registerCalculateTriggers fills the peer fields first. calculateRegisterValue calls
 * setDeadTimeRegister, which stores deadRegValue. calculateActualInput reads that stored value, so
 * it depends on a register calculation having run before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PeriodValueCalculator extends AbstractItemValueCalculator {
	protected IInputSocket inputClock;
	protected IOption optClockSource;
	protected IOption optPeriodUnit;
	protected IItem itemDeadTime;
	protected IOption optDeadUnit;
	/**
	 * This holds the dead count left by the last call to setDeadTimeRegister.
	 */
	protected int deadRegValue;

	protected int getMaxPeriod(){
		// The period limit in counts is twice the largest register value, 131070.
		return 65535*2;
	}

	protected int getMinPeriod(){
		return 4;
	}

	protected int getMaxRegister(){
		return 65535;
	}

	protected int getMinRegister(){
		return 1;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource godptions = getItem().getOption().getPeers();
		inputClock = godptions.getInputSocket("timerRDClock");
		registerCalculateTrigger(inputClock);

		optClockSource = godptions.getOption("clockSource");
		registerCalculateTrigger(optClockSource);

		optPeriodUnit = godptions.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);

		itemDeadTime = godptions.getOption("deadTime").getItem("input");
		registerCalculateTrigger(itemDeadTime);

		optDeadUnit = godptions.getOption("deadTimeUnit");
		registerCalculateTrigger(optDeadUnit);
	}


	@Override
	protected void calculateInput() {
		IItem itemInput = getItem();
		boolean effective = getEffective();

		double clock = getClock();
		double unit = getUnit();
		int precision = 0;
		
		// Decimal places follow the unit: 6 for ms, 3 for us, and 0 for anything else.
		if (effective) {
			if(optPeriodUnit.isActive("ms"))
				precision = 6;
			else if(optPeriodUnit.isActive("us"))
				precision = 3;

			if(optPeriodUnit.isActive("count"))
				calculateLongInput(itemInput.getInput(), getMaxPeriod(), getMinPeriod());
			else{
				double max;
				double min;
				// With the "input" clock source the limits stay in raw counts. Otherwise they
				// become times: max = 131070*unit/clock, so at clock 8 in us this is 16383750.
				if(optClockSource.isActive("input")){
					max = getMaxPeriod();
					min = getMinPeriod();
				} else {
					max = getMaxPeriod()*unit/clock;
					min = getMinPeriod()*unit/clock;
				}

				calculateDoubleInput(itemInput.getInput(),max, RoundingMode.DOWN, min, RoundingMode.UP, precision);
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
		int value;

		// This must run before the formula below, because it refreshes deadRegValue, which the
		// formula and calculateActualInput both use.
		setDeadTimeRegister();
		// For example, a count input of 1000 with a dead count of 16 gives 500 - 2 + 16 + 0.5,
		// which truncates to 514.
		if(optPeriodUnit.isActive("count"))
			value =(int)(input /2.0 - 2.0 + deadRegValue + 0.5);
		else
			value =(int)(input / 2.0 * clock/unit - 2.0 + deadRegValue + 0.5);

		// The register is clamped to the range 1 to 65535.
		value = value < getMinRegister() ? getMinRegister() : value;
		value = value > getMaxRegister() ? getMaxRegister() : value;
		setRegisterValue(value);
	}

	@Override
	protected void calculateActualInput(){
		double actualInput;
		double clock = getClock();
		double unit = getUnit();
		int precision = 0;

		if (getEffective()) {
			if(optPeriodUnit.isActive("ms"))
				precision = 6;
			else if(optPeriodUnit.isActive("us"))
				precision = 3;

			// This reverses the register formula in long arithmetic: 2*(514 + 2 - 16) = 1000
			// counts.
			actualInput = 2*(getRegisterValue() + 2L - deadRegValue);
			if(!optPeriodUnit.isActive("count") && getClock()!= 0){
				// The limits are rounded to the displayed precision first, so that the clamped
				// result matches the range that calculateInput accepts.
				double max = Double.parseDouble(doubleToString(getMaxPeriod()*unit/clock, RoundingMode.DOWN, precision));
				double min = Double.parseDouble(doubleToString(getMinPeriod()*unit/clock, RoundingMode.UP, precision));
				actualInput = (actualInput*unit/clock);
				actualInput = (actualInput < min)?min:actualInput;
				actualInput = (actualInput > max)?max:actualInput;
			}
		} else {
			// An ineffective clock reports 0.
			actualInput = 0;
		}

		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, precision));
	}

	/**
	 * Divides the socket value by 1000, then by the selected divider; for example, 16000 with
	 * "clk2" gives 8.
	 */
	protected double getClock() {
		double clockMHz = (Double) inputClock.getValue()/1000.0;
		// calculate the real clock
		String clockId = optClockSource.getSelection().getId();
		switch (clockId) {
		case "clk2":
			clockMHz = clockMHz / 2.0;
			break;
		case "clk4":
			clockMHz = clockMHz / 4.0;
			break;
		case "clk8":
			clockMHz = clockMHz / 8.0;
			break;
		case "clk32":
			clockMHz = clockMHz / 32.0;
			break;
		default:
		}
		return clockMHz;
	}
	
	/**
	 * Stores the dead time in counts in deadRegValue. A count is truncated; a time is multiplied
	 * by the clock, divided by the unit and rounded half up. Unparsable input gives 0.
	 */
	protected void setDeadTimeRegister() {
		double unit = 1.0;

		// get dead setting
		String deadInput = itemDeadTime.getInput();
		double dead = 0.0;
		try {
			dead = parseDoubleInput(deadInput);
		} catch (Exception e) {
		}

		// calculate dead time register value
		String deadUnitId = optDeadUnit.getSelection().getId();

		if (deadUnitId.equals("count")) {
			deadRegValue = (int) dead;
		} else {

			if (optDeadUnit.isActive("ms")) {
				unit = 1.0;
			} else if (optDeadUnit.isActive("us")) {
				unit = 1000.0;
			} else if (optDeadUnit.isActive("ns")) {
				unit = 1000000.0;
			}
			deadRegValue = (int) (dead * getClock() / unit + 0.5);
		}
	}

	protected double getUnit() {
		double unit = 1.0;

		if (optPeriodUnit.isActive("ms")) {
			unit = 1.0;
		} else if (optPeriodUnit.isActive("us")) {
			unit = 1000.0;
		} else if (optPeriodUnit.isActive("ns")) {
			unit = 1000000.0;
		}

		return unit;
	}

	/**
	 * Returns the selected input's effective flag when the clock value is nonzero and reading it
	 * succeeds. Otherwise it returns whether the "input" clock source is active.
	 */
	protected boolean getEffective(){
		double clockMHz = (Double) inputClock.getValue();

		if (clockMHz != 0) {
			try {
				return inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {}
		}

		return optClockSource.isActive("input");
	}
}
