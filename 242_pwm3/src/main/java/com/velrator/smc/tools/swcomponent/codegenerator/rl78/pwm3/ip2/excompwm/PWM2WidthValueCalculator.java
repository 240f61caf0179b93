/*
 * Applies the same width-percentage range, register and actual-percentage calculation as
 * PWM1WidthValueCalculator, but takes its asymmetric offset from AsyOfset2.
 * registerCalculateTriggers caches and registers the clock, period, dead-time, offset and mode
 * peers. calculateInput checks the input and bounds it, and the register and actual-value methods
 * build on the GRA and dead-time counts that are recomputed from the inputs on every call.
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

public class PWM2WidthValueCalculator extends AbstractItemValueCalculator {

	/**
	 * These are filled only by registerCalculateTriggers, which must run before any calculation
	 * method is used.
	 */
	protected IInputSocket inputClock;
	protected IOption optClockSource;
	protected IOption optPeriodUnit;
	protected IItem itemPeriodTime;
	protected IItem itemDeadTime;
	protected IOption optDeadUnit;
	protected IItem itemCMPA1;
	protected IOption optPWMAct;

	@Override
	protected void registerCalculateTriggers() {
		// Each peer is cached and registered as a trigger, so editing it recomputes this item.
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
		itemCMPA1 = peers.getOption("AsyOfset2").getItem("input");
		registerCalculateTrigger(itemCMPA1);
		optPWMAct = peers.getOption("pwmAct");
		registerCalculateTrigger(optPWMAct);
	}

	protected void calculateInput() {
		IItem item = getItem();
		// The clock must report effective, or the source must be "input". If not, a
		// ValidClockRatioIssue is set and nothing further is computed.
		if (getEffective() || optClockSource.getSelection().getId().equals("input")) {

		}
		else {
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
			return;
		}
		try {
			// These parses check the format only. Either failure sets a DoubleFormatIssue and
			// returns.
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
		// If max < min or min < 0, it returns silently and no issue is set.
		if (!(max >= min && min >= 0))
			return;
		int tmp = 0;
		// A difference of exactly 2 switches the minimum's rounding from up to half-even. For
		// example, GRA 8 and dead time 3 give 8 - 6 = 2.
		tmp = getTRDGRAValue() - getTRDRegisterValue() * 2;
		String minValue;
		if (tmp == 2) {
			minValue = doubleToString(getMinValue(), RoundingMode.HALF_EVEN, 3);
		} else {
			minValue = doubleToString(getMinValue(), RoundingMode.UP, 3);
		}
		// Both bounds are rounded inward to three digits and parsed back so the comparison below
		// uses the rounded numbers.
		String maxValue = doubleToString(getMaxValue(), RoundingMode.DOWN, 3);
		max = Double.parseDouble(maxValue);
		min = Double.parseDouble(minValue);

		// When rounding leaves max under min, max takes the min value so the range passed on is a
		// single point.
		if (max < min) {
			maxValue = minValue;
			max = Double.parseDouble(maxValue);
		}
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min,
				RoundingMode.UP, 3);
	}

	/**
	 * Gives the truncated AsyOfset2 value in "Asym" mode, and 0 in any other mode or on a parse
	 * failure.
	 */
	protected int getCMPxRegisterValue() {
		double cmp;
		try {
			String str = itemCMPA1.getInput();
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
	 * A parse failure gives 2, and "count" units truncate. Time units are multiplied by getClock,
	 * divided by 1, 1000 or 1000000, and rounded half-up.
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

		// Example: 1 with unit "ms" and getClock() 10 gives 1*10/1 + 0.5 = 10.5, which becomes 10.
		return (int) (deadTime * getClock() / tmp + 0.5);
	}

	/**
	 * Returns 4 when the period cannot be parsed. Half the period, in counts, minus 2 plus the
	 * dead-time count is rounded half-up and then clamped to 4..65533.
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
			tmp = (int) (pwmPeriod / 2 - 2 + deadTimeValue + 0.5);
		} else {
			// Example: 10 with unit "us" and getClock() 8000 gives 5*8000/1000 - 2 + 0 + 0.5 =
			// 38.5, which becomes 38.
			tmp = (int) (pwmPeriod / 2 * clock / tmpUnit - 2 + deadTimeValue + 0.5);
		}

		tmp = (tmp < 4 ? 4 : tmp);
		tmp = (tmp > 65533 ? 65533 : tmp);
		return tmp;
	}

	protected void calculateRegisterValue() {

		int deadTime = getTRDRegisterValue();
		int pwmPeriod = getTRDGRAValue();
		int tmp;
		// Example: GRA 38, dead time 0, input 50 gives 39 - 40*50/100 + 0.5 = 19.5, which becomes
		// 19.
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
		if (actStr.equals("Asym")) {
			// Example: GRA 38, dead time 0, register 19, offset 19 gives (76 + 2 - 38)/80*100 =
			// 50.
			tmp = (2 * (pwmPeriod - deadTime) + 2 - getRegisterValue() - getCMPxRegisterValue())
					/ (2 * (pwmPeriod - deadTime + 2)) * 100;

		} else
			tmp = (pwmPeriod - deadTime + 1 - getRegisterValue())
					/ (pwmPeriod - deadTime + 2) * 100;

		setActualInput(doubleToString(tmp, RoundingMode.HALF_UP, digit));
	}

	protected double getClock() {
		// The socket value is divided by 1000 and then by 2, 4, 8 or 32 according to the clock
		// source. Any other selection returns it undivided.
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
		// Example: GRA 38 and dead time 0 give 39/40*100 = 97.5.
		double tmp = (getTRDGRAValue() - 2.0 * getTRDRegisterValue() + 1.0)
				/ (getTRDGRAValue() - getTRDRegisterValue() + 2.0) * 100;
		return tmp;
	}

	protected double getMinValue() {
		double tmp = 0.0;
		return tmp;
	}

	/**
	 * Maps "ms", "us" and "ns" to 1, 1000 and 1000000. Any other unit gives 1.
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
	 * Returns false for a zero clock or a failed lookup. The failed lookup also sets a
	 * ValidClockRatioIssue.
	 */
	protected boolean getEffective(){
		boolean effective=false;
		double clock=(Double)inputClock.getValue();
		if(clock!=0)
		{
			try
			{
				effective= inputClock.getInput(inputClock.getSelection()).getEffective();
			}catch(Exception e)
			{
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}
		return effective;
	}
}
