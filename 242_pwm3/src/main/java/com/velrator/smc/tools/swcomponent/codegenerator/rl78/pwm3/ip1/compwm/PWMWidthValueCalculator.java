/*
 * Computes a PWM output's width as a percentage of the half period and converts it to a register
 * count. registerCalculateTriggers must run first, because it fills the fields that every other
 * method reads and it subscribes to their changes. calculateInput checks the percentage against a
 * maximum derived from the period and dead time. calculateRegisterValue turns the percentage into
 * a count, using the dead count from getTRDRegisterValue and the period count from getTRDGRAValue.
 * calculateActualInput reverses the same formula to report the percentage that the count really
 * gives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PWMWidthValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputClock;
	protected IOption optClockSource;
	protected IOption optPeriodUnit;
	protected IItem itemPeriodTime;
	protected IItem itemDeadTime;
	protected IOption optDeadUnit;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Every peer setting that feeds the width formula is registered, so a change to any of
		// them triggers a recalculation.
		IAllocatableOptionSource godptions = getItem().getOption().getPeers();
		inputClock = godptions.getInputSocket("timerRDClock");
		registerCalculateTrigger(inputClock);

		optClockSource = godptions.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		itemPeriodTime = godptions.getOption("PWMperiod").getItem("input");
		registerCalculateTrigger(itemPeriodTime);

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
		// When the clock is not effective, no range check is done and a ValidClockRatioIssue is
		// recorded instead.
		if (effective) {
			double max = getMaxValue();
			double min = 0.0;
			int precision = 3;

			try {
				// The range is 0 up to getMaxValue(), with the maximum rounded down, the minimum
				// rounded up, and three decimal places kept.
				calculateDoubleInput(itemInput.getInput(),max, RoundingMode.DOWN, min, RoundingMode.UP, precision);
			} catch (Exception e) {
			}
		} else {
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	/**
	 * Converts the dead-time setting to counts. An unparsable input counts as 0.
	 */
	protected int getTRDRegisterValue() {
		double natunalNumber = 0;
		double unit = 1.0;

		// get dead setting
		String deadInput = itemDeadTime.getInput();
		try {
			natunalNumber = parseDoubleInput(deadInput);
		} catch (Exception e) {
		}

		// calculate dead time register value
		String deadUnitId = optDeadUnit.getSelection().getId();

		if (deadUnitId.equals("count")) {
			// A count is truncated rather than rounded, so an input of 3.7 gives 3.
			return (int) natunalNumber;
		} else {

			if (optDeadUnit.isActive("ms")) {
				unit = 1.0;
			} else if (optDeadUnit.isActive("us")) {
				unit = 1000.0;
			} else if (optDeadUnit.isActive("ns")) {
				unit = 1000000.0;
			}
			// A time is multiplied by the clock, divided by the unit and rounded half up. For
			// example, 2000 in "us" with a clock of 8 gives 2000*8/1000 = 16.
			return (int) (natunalNumber * getClock() / unit + 0.5);
		}
	}

	/**
	 * Derives the period register count from half the period, less 2, plus the dead count, and
	 * clamps it to the range 4 to 65535.
	 */
	protected int getTRDGRAValue() {
		double naturalNumber = 0;
		double clock = getClock();
		double unit = getUnit();
		int dead = this.getTRDRegisterValue();
		String input = itemPeriodTime.getInput();
		int regValueDouble = 0;
		try {
			naturalNumber = parseDoubleInput(input);
		} catch (Exception dex) {
		}

		// calculate TRDGRA value
		if (optPeriodUnit.isActive("count")) {
			// For example, a count period of 1000 with a dead count of 16 gives 500 - 2 + 16 + 0.5
			// = 514.5, which truncates to 514.
			regValueDouble = (int) (naturalNumber / 2.0- 2.0 + dead + 0.5);
		} else {
			regValueDouble = (int) (naturalNumber / 2.0* clock / unit - 2.0
					+ dead + 0.5);
		}

		regValueDouble = regValueDouble < 4 ? 4 : regValueDouble;
		regValueDouble = regValueDouble > 65535 ? 65535 : regValueDouble;

		return regValueDouble;
	}

	@Override
	protected void calculateRegisterValue() {
		// TRDGRB = TRDGRA - dead + 1 - (TRDGRA - dead + 2) * X / 100 + 0.5
		int dead = getTRDRegisterValue();
		int GRA = getTRDGRAValue();
		// With GRA 514, dead 16 and an input of 25: 514 - 16 + 1 - 500*25/100 + 0.5 = 374.5, which
		// truncates to 374.
		int regValue = (int) (GRA - dead + 1 - (GRA - dead + 2) * getInput()
				/ 100.0 + 0.5);
		setRegisterValue(regValue);
	}

	@Override
	protected void calculateActualInput() {
		int precision = 3;
		double dead = getTRDRegisterValue();
		double grad = getTRDGRAValue();

		// This is the inverse of the register formula. With GRA 514, dead 16 and register 374:
		// (499 - 374)/500*100 = 25.
		double actualInput = (grad - dead + 1 - getRegisterValue())
				/ (grad - dead + 2) * 100;

		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,
				precision));
	}

	/**
	 * Divides the socket value by 1000, then by the divider of the selected clock source; any
	 * other id leaves it undivided. For example, 32000 with "clk4" gives 8.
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
	 * Returns the largest width percentage: the half period in counts, less the dead count,
	 * rounded to a whole count, as a percentage of the half period.
	 */
	protected double getMaxValue() {
		double unit = 1.0;

		// get period setting
		String periodString = itemPeriodTime.getInput();
		double period = 0.0;
		double dead = 0.0;
		try {
			period = parseDoubleInput(periodString);
		} catch (Exception e) {
		}

		// get dead setting
		String deadInput = itemDeadTime.getInput();
		try {
			dead = parseDoubleInput(deadInput);
		} catch (Exception e) {
		}

		// calculate dead register value
		if (optDeadUnit.isActive("count")) {
			// dead time is already a count
		} else {
			// Unlike getTRDRegisterValue, this conversion does not round. Any unit other than
			// count, ms or us is divided by 1000000.
			if (optDeadUnit.isActive("ms")) {
				dead = dead * getClock();
			} else if (optDeadUnit.isActive("us")) {
				dead = dead * getClock() / 1000.0;
			} else {
				dead = dead * getClock() / 1000000.0;
			}
		}

		// calculate maxValue value
		double value = 0;
		String periodUnitId = optPeriodUnit.getSelection().getId();

		if (periodUnitId.equals("count")) {
			value = period / 2.0 - dead;
		} else {
			if (periodUnitId.equals("ms")) {
				unit = 1.0;
			} else if (periodUnitId.equals("us")) {
				unit = 1000.0;
			} else if (periodUnitId.equals("ns")) {
				unit = 1000000.0;
			}
			value = period * getClock() / unit / 2.0 - dead;
		}

		// For a count period of 1000 with a dead time of 16, this gives 500 - 16 = 484, and
		// 484*100/500 = 96.8.
		value = (int) (value + 0.5);
		// calculate real max value
		if (!optPeriodUnit.isActive("count") && getClock() != 0) {
			// For time units, the count is converted back into the input's unit before the
			// percentage is taken. When the clock is 0, the count formula is used instead.
			return value*100.0 / (period / 2.0) * unit / getClock();
		} else {
			return value*100.0 / (period / 2.0);
		}
	}
	protected double getMinValue() {
		double unit = 1.0;


		// get period setting
		String periodString = itemPeriodTime.getInput();
		double period = 1.0;
		try {
			period = parseDoubleInput(periodString);
		} catch (Exception e) {
		}


		// calculate minValue value
		String periodUnitId = optPeriodUnit.getSelection().getId();

		if (periodUnitId.equals("count")) {
			// For example, a count period of 1000 gives 200/1000 = 0.2.
			return 200.0 / period;
		} else {
			if (optPeriodUnit.isActive("ms")) {
				unit = 1.0;
			} else if (optPeriodUnit.isActive("us")) {
				unit = 1000.0;
			} else if (optPeriodUnit.isActive("ns")) {
				unit = 1000000.0;
			}
			// calculate real min value
			return 100.0 * 2.0 * unit / getClock() / period ;
		}
	}
	/**
	 * Gives the divisor that matches the period unit: 1000 for us and 1000000 for ns. It returns
	 * 1.0 for ms and for any other selection, including count.
	 */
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
	 * The socket value must be a Double. If it is 0, or reading the selected input's effective
	 * flag throws, the result depends only on whether the "input" clock source is active.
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
