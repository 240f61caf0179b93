/*
 * Works out the allowed range and the register value for a PWM width percentage, and turns the
 * register value back into a percentage to show. registerCalculateTriggers caches the peer clock,
 * period, dead-time, offset and mode settings and registers them, so a change to any of them
 * recomputes this item. calculateInput checks the input and sets its range. calculateRegisterValue
 * and calculateActualInput both use getTRDGRAValue and getTRDRegisterValue, which re-read and
 * re-parse the peer inputs on every call.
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

public class PWM1WidthValueCalculator extends AbstractItemValueCalculator {

	/**
	 * These fields stay null until registerCalculateTriggers fills them, so every calculation
	 * method relies on that registration having run first.
	 */
	protected IInputSocket inputClock;
	protected IOption optClockSource;
	protected IOption optPeriodUnit;
	protected IItem itemPeriodTime;
	protected IItem itemDeadTime;
	protected IOption optDeadUnit;
	protected IItem itemCMPB0;

	protected IOption optPWMAct;

	@Override
	protected void registerCalculateTriggers() {

		// The base triggers are registered first. Each peer is then both cached in a field and
		// registered as a trigger.
		super.registerCalculateTriggers();
		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		inputClock = peers.getInputSocket("timerRDClock");
		registerCalculateTrigger(inputClock);
		optClockSource = peers.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		itemPeriodTime = peers.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(itemPeriodTime);
		optPeriodUnit = peers.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
		itemDeadTime = peers.getOption("deadTime").getItem("input");
		registerCalculateTrigger(itemDeadTime);
		optDeadUnit = peers.getOption("deadTimeUnit");
		registerCalculateTrigger(optDeadUnit);
		itemCMPB0 = peers.getOption("AsyOfset1").getItem("input");
		registerCalculateTrigger(itemCMPB0);
		optPWMAct = peers.getOption("pwmAct");
		registerCalculateTrigger(optPWMAct);
	}

	protected void calculateInput() {
		IItem item = getItem();
		// Goes on only when the clock reports effective or the clock source is "input".
		// getEffective runs first and may already have set a ValidClockRatioIssue if its lookup
		// threw.
		if (getEffective() || optClockSource.getSelection().getId().equals("input")) {

		}
		else {
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
			return;
		}
		try {
			// These parses only check the format, and their results are thrown away. A failure
			// sets a DoubleFormatIssue and stops before any range is computed.
			parseDoubleInput(itemPeriodTime.getInput());
		} catch (Exception ex) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}
		try {
			parseDoubleInput(itemDeadTime.getInput());
		} catch (Exception ex) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}
		double max = getMaxValue();
		double min = getMinValue();
		// An inverted or negative range returns here without setting an issue and without calling
		// calculateDoubleInput.
		if (!(max >= min && min >= 0))
			return;

		int tmp = 0;
		// When the GRA count minus twice the dead-time count equals 2, the minimum is rounded
		// half-even instead of up. For example, GRA 6 and dead time 2 give 6 - 4 = 2.
		tmp = getTRDGRAValue() - getTRDRegisterValue() * 2;
		String minValue;
		if (tmp == 2) {
			minValue = doubleToString(getMinValue(), RoundingMode.HALF_EVEN, 3);
		} else {
			minValue = doubleToString(getMinValue(), RoundingMode.UP, 3);
		}
		// The maximum is rounded down and the minimum up to three digits, so both bounds stay
		// inside the exact range. Parsing the strings back means the comparison below uses the
		// rounded values.
		String maxValue = doubleToString(getMaxValue(), RoundingMode.DOWN, 3);
		max = Double.parseDouble(maxValue);
		min = Double.parseDouble(minValue);

		// On a narrow range, rounding can push the maximum below the minimum. Setting the maximum
		// to the minimum keeps the range from being empty.
		if (max < min) {
			maxValue = minValue;
			max = Double.parseDouble(maxValue);
		}
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min,
				RoundingMode.UP, 3);
	}

	/**
	 * Returns the AsyOfset1 value truncated toward zero, but only when pwmAct is "Asym".
	 * Otherwise, or when the value cannot be parsed, it returns 0.
	 */
	protected int getCMPxRegisterValue() {
		double cmp;
		try {
			String str = itemCMPB0.getInput();
			cmp = parseDoubleInput(str);
		} catch (Exception ex) {
			return 0;
		}
		String actStr = optPWMAct.getSelection().getId();
		if (actStr.equals("Asym")) {

			return (int) cmp;
		} else
			return 0;
	}

	/**
	 * Turns the dead-time input into a count. A parse failure gives 2, and "count" units are
	 * truncated. Other units are scaled by getClock and the unit divisor, then rounded half-up.
	 */
	protected int getTRDRegisterValue() {
		double tmp = 1;
		double deadTime;
		try {
			String str = itemDeadTime.getInput();
			deadTime = parseDoubleInput(str);
		} catch (Exception ex) {
			return 2;
		}
		String unitStr = optDeadUnit.getSelection().getId();
		if (unitStr.equals("count")) {
			return (int) deadTime;
		} else {
			if (optDeadUnit.isActive("ms")) {
				tmp = 1;
			} else if (optDeadUnit.isActive("us")) {
				tmp = 1 * 1000;

			} else if (optDeadUnit.isActive("ns")) {
				tmp = 1 * 1000 * 1000.0;

			}

		}

		// Example: 2 with unit "us" and getClock() 20000 gives 2*20000/1000 + 0.5 = 40.5, which
		// becomes 40.
		return (int) (deadTime * getClock() / tmp + 0.5);

	}

	/**
	 * getClock and the dead-time count are read before the period is parsed, even in "count" mode.
	 * A parse failure returns the lower limit 4.
	 */
	protected int getTRDGRAValue() {
		double pwmPeriod;
		int tmp = 4;
		double clock = getClock();
		double tmpUnit = getUnit();
		int deadTimeValue = getTRDRegisterValue();
		try {
			String str = itemPeriodTime.getInput();
			pwmPeriod = parseDoubleInput(str);
		} catch (Exception ex) {
			return tmp;
		}
		if (optPeriodUnit.isActive("count")) {
			// Example: period 100 in counts with dead time 2 gives 50 - 2 + 2 + 0.5 = 52.5, which
			// becomes 52.
			tmp = (int) (pwmPeriod / 2 - 2 + deadTimeValue + 0.5);
		} else {
			tmp = (int) (pwmPeriod / 2 * clock / tmpUnit - 2 + deadTimeValue + 0.5);
		}

		// The result is clamped to 4..65533.
		tmp = (tmp < 4 ? 4 : tmp);
		tmp = (tmp > 65533 ? 65533 : tmp);
		return tmp;
	}

	protected void calculateRegisterValue() {
		int deadTime = getTRDRegisterValue();
		int pwmPeriod = getTRDGRAValue();
		int tmp;
		// Example: GRA 50, dead time 2, input 25 gives 49 - 50*25/100 + 0.5 = 36.5, which becomes
		// 36.
		tmp = (int) ((pwmPeriod - deadTime + 1.0)
				- (pwmPeriod - deadTime + 2.0) * getInput() / 100.0 + 0.5);
		setRegisterValue(tmp);
	}

	protected void calculateActualInput() {
		double tmp = 0;
		int digit = 3;
		double deadTime = getTRDRegisterValue();
		double pwmPeriod = getTRDGRAValue();
		String actStr = optPWMAct.getSelection().getId();
		// In "Asym" mode the register value and the offset value are both subtracted over a
		// doubled span. Example: GRA 50, dead time 2, register 36, offset 36 gives (96 + 2 -
		// 72)/100*100 = 26.
		if (actStr.equals("Asym")) {
			tmp = (2 * (pwmPeriod - deadTime) + 2 - getRegisterValue() - getCMPxRegisterValue())
					/ (2 * (pwmPeriod - deadTime + 2)) * 100;
		} else

			tmp = (pwmPeriod - deadTime + 1 - getRegisterValue())
					/ (pwmPeriod - deadTime + 2) * 100;

		// Otherwise: (48 + 1 - 36)/50*100 = 26.
		setActualInput(doubleToString(tmp, RoundingMode.HALF_UP, digit));

	}

	protected double getClock() {
		// The socket value is cast straight to Double, divided by 1000, then divided by the
		// selected prescaler. Example: 32000 with "clk4" gives 8. An unknown selection keeps the
		// undivided value.
		double clock = (Double) inputClock.getValue() / 1000;
		String str = optClockSource.getSelection().getId();
		if (str.equals("clk2")) {
			return clock / 2;
		} else if (str.equals("clk4")) {
			return clock / 4;
		} else if (str.equals("clk8")) {
			return clock / 8;
		} else if (str.equals("clk32")) {
			return clock / 32;
		}
		return clock;
	}

	protected double getMaxValue() {

		// Example: GRA 50 and dead time 2 give (50 - 4 + 1)/(50 - 2 + 2)*100 = 94.
		double tmp = (getTRDGRAValue() - 2.0 * getTRDRegisterValue() + 1.0)
				/ (getTRDGRAValue() - getTRDRegisterValue() + 2.0) * 100;
		return tmp;
	}

	protected double getMinValue() {
		double tmp = 0.0;
		return tmp;
	}

	/**
	 * Gives the divisor for the period unit, mapped the same way as in getTRDRegisterValue. Any
	 * unlisted unit keeps 1.
	 */
	protected double getUnit() {
		double tmp = 1;
		if (optPeriodUnit.isActive("ms")) {
			tmp = 1;
		} else if (optPeriodUnit.isActive("us")) {
			tmp = 1 * 1000;

		} else if (optPeriodUnit.isActive("ns")) {
			tmp = 1 * 1000 * 1000.0;

		}
		return tmp;
	}

	/**
	 * Returns false when the clock value is 0. If the effective lookup throws, it also returns
	 * false and records a ValidClockRatioIssue.
	 */
	protected boolean getEffective() {
		boolean effective = false;
		double clock = (Double) inputClock.getValue();
		if (clock != 0) {
			try {
				effective = inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}
		return effective;
	}

}
