/*
 * Checks, converts and echoes back the AD1Tm entry of a timer PWM component, given as a count or
 * as a time in ms, us or ns. registerCalculateTriggers must run before the other methods, because
 * it fills the fields they all read. calculateInput limits the entry to 0 up to a span derived
 * from the PWM period and dead time. calculateRegisterValue converts the accepted entry into clock
 * counts. calculateActualInput converts those counts back into the shown value, clamped to the
 * bounds that calculateInput last stored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class AD1TmValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputClock;
	protected IInputSocket clockEffection;
	protected IOption optClockSource;
	protected IOption optPeriodUnit;
	protected IItem itemPeriodTime;
	protected IItem itemDeadTime;
	protected IOption optDeadUnit;
	protected IOption optAD1;
	protected IOption optAD1TrgMd;
	protected IItem itmAD1Tm;
	protected IOption optAD1Unit;
	protected double maxInput;
	protected double minInput;
	protected int deadRegValue;
	protected int peridRegValue;

	/**
	 * Every option, item and socket looked up here is registered as a trigger, so a change to the
	 * clock setup, period, dead time or any AD1 option reruns the calculation.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource peer = getItem().getOption().getPeers();

		inputClock = peer.getInputSocket("timerRDClock");
		registerCalculateTrigger(inputClock);
		optClockSource = peer.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		itemPeriodTime = peer.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(itemPeriodTime);
		optPeriodUnit = peer.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
		itemDeadTime = peer.getOption("deadTime").getItem("input");
		registerCalculateTrigger(itemDeadTime);
		optDeadUnit = peer.getOption("deadTimeUnit");
		registerCalculateTrigger(optDeadUnit);

		optAD1 = peer.getOption("optAD1");
		registerCalculateTrigger(optAD1);
		optAD1TrgMd = peer.getOption("optAD1TrgMd");
		registerCalculateTrigger(optAD1TrgMd);
		itmAD1Tm = peer.getOption("AD1Tm").getItem("input");
		registerCalculateTrigger(itmAD1Tm);
		optAD1Unit = peer.getOption("AD1Tmus");
		registerCalculateTrigger(optAD1Unit);
	}

	/**
	 * The range check runs only when the clock is effective and AD1 is enabled; with an effective
	 * clock and AD1 disabled nothing happens. base goes to doubleToString: 6 for ms, 3 for us, 0
	 * otherwise.
	 */
	@Override
	protected void calculateInput() {
		IItem iItem = getItem();
		int base = 0;

		if (getEffective()) {
			if (optAD1.isActive("enable")) {
				if (optAD1Unit.isActive("ms")) {
					base = 6;
				} else if (optAD1Unit.isActive("us")) {
					base = 3;
				}

			maxInput = getMaxValue();
			minInput = getMinValue();
			if (maxInput < minInput || minInput < 0) {
				// nothing to do, the value cannot be auto-corrected
			} else {
				if (optAD1Unit.isActive("count")) {
					calculateLongInput(iItem.getInput(), (int) maxInput, (int) minInput);
				} else {
					// fix maxValue
					String minStr = doubleToString(minInput, RoundingMode.UP, base);
					// minStr is rounded up and maxStr down, keeping both printed bounds inside the
					// real range. If they cross, the maximum is set to the minimum, and maxInput
					// is updated too so that calculateActualInput clamps consistently.
					String maxStr = doubleToString(maxInput, RoundingMode.DOWN, base);
					if (Double.parseDouble(maxStr) < Double.parseDouble(minStr)) {
						maxStr = minStr;
						maxInput = Double.parseDouble(maxStr);
					}

					calculateDoubleInput(iItem.getInput(), maxStr, minStr);
				}
			}
		}
		}else{
			// When the clock is not effective, the "input" source clears any issue and still gets
			// a count range check. Any other source gets a ValidClockRatioIssue.
			if (optClockSource.getSelection().getId().equals("input")){
				setIssue(null);
				maxInput = getMaxValue();
				minInput = getMinValue();
				calculateLongInput(iItem.getInput(), (int) maxInput, (int) minInput);
			}else{

			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	}

	/**
	 * A count entry is truncated. A time entry is converted as input times getClock over
	 * getADUnit, truncated: 50 us at clock 16000 gives 800.
	 */
	@Override
	protected void calculateRegisterValue() {
		double dinput = getInput();
		String peroidStr = optAD1Unit.getSelection().getId();
		if (peroidStr.equals("count")) {
			setRegisterValue((int) dinput);
		} else {
			setRegisterValue((int) (dinput * getClock() / getADUnit()));
		}
	}

	/**
	 * With AD1 enabled, count mode echoes the register value unchanged. Other units convert the
	 * counts back to time, round half-up at base and clamp to minInput..maxInput; for example, 800
	 * counts at clock 16000 in us give 50. With AD1 disabled the value is 0.
	 */
	@Override
	protected void calculateActualInput() {
		double clock = getClock();
		double actualInput;
		int base = 0;

		if (optAD1.isActive("enable")) {
			actualInput = getRegisterValue();
			if (!optAD1Unit.isActive("count")) {
				if (optAD1Unit.isActive("ms")) {
					base = 6;
				} else if (optAD1Unit.isActive("us")) {
					base = 3;
				}
				actualInput = getADUnit() / clock * getRegisterValue();
				actualInput = Double.parseDouble(doubleToString(actualInput, RoundingMode.HALF_UP, base));
				actualInput = actualInput < minInput ? minInput : actualInput;
				actualInput = actualInput > maxInput ? maxInput : actualInput;
			}
		} else {
			actualInput = 0;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, base));
	}

	/**
	 * Dead-time counts. Returns 2 on an unparsable entry, the truncated entry in count mode, and
	 * otherwise entry times clock over unit plus 0.5, truncated. For example, 1 us at clock 16000
	 * gives 16.5, so 16. An unknown unit keeps the divisor at 1.
	 */
	protected int getTRDRegisterValue() {
		double unit = 1;
		String deadRegValueStr;

		double dinput = 0;
		deadRegValueStr = itemDeadTime.getInput();
		try {
			dinput = parseDoubleInput(deadRegValueStr);
		} catch (Exception e) {
			return 2;
		}
		String unitStr = optDeadUnit.getSelection().getId();
		if (unitStr.equals("count")) {
			return (int) dinput;
		}

		if (optDeadUnit.isActive("ms")) {
			unit = 1;
		} else if (optDeadUnit.isActive("us")) {
			unit = 1000;
		} else if (optDeadUnit.isActive("ns")) {
			unit = 1000 * 1000;
		}

		return (int) (dinput * getClock() / unit + 0.5);
	}

	/**
	 * Returns 4 if the period does not parse. Otherwise it takes half the period in counts, minus
	 * 2, plus the dead count, rounded half-up and clamped to 4..65533. For example, 200 us at
	 * clock 16000 with dead count 16 gives 1614.5, so 1614.
	 */
	protected int getTRDGRAValue() {
		double dinput = 0;
		double clock = getClock();
		double unit = getUnit();
		int regValue = 0;

		int deadRegValue = getTRDRegisterValue();

		String peroidStr = itemPeriodTime.getInput();
		try {
			dinput = parseDoubleInput(peroidStr);
		} catch (Exception e) {
			return 4;
		}
		if (optPeriodUnit.isActive("count")) {
			regValue = (int) (dinput / 2 - 2 + deadRegValue + 0.5);
		} else {
			regValue = (int) (dinput / 2 * clock / unit - 2 + deadRegValue + 0.5);
		}

		regValue = regValue < 4 ? 4 : regValue;
		regValue = regValue > 65533 ? 65533 : regValue;

		return regValue;
	}

	/**
	 * The span is TRDGRA minus the dead count, plus one when the mode is not "up", and is scaled
	 * to time outside count mode. For example, 1614 and 16 in the other mode, in us, give 1599 *
	 * 1000 / 16000 = 99.9375.
	 */
	protected double getMaxValue() {
		String peroidStr = optAD1Unit.getSelection().getId();
		if (peroidStr.equals("count")) {
			if (optAD1TrgMd.isActive("up")) {
				return getTRDGRAValue() - getTRDRegisterValue();
			} else {
				return getTRDGRAValue() - getTRDRegisterValue() + 1;
			}
		} else {
			if (optAD1TrgMd.isActive("up")) {
				return (getTRDGRAValue() - getTRDRegisterValue()) * getADUnit() / getClock();
			} else {
				return (getTRDGRAValue() - getTRDRegisterValue() + 1) * getADUnit() / getClock();
			}
		}
	}

	protected double getMinValue() {
		return 0;
	}

	/**
	 * The clock is the socket value over 1000, further divided only for clk2, clk4, clk8 or clk32.
	 * For example, 32000000 with clk32 gives 1000.
	 */
	protected double getClock() {
		double clock = (Double) inputClock.getValue() / 1000;

		String clksrcStr = optClockSource.getSelection().getId();
		switch (clksrcStr) {
		case "clk2":
			clock = clock / 2;
			break;
		case "clk4":
			clock = clock / 4;
			break;
		case "clk8":
			clock = clock / 8;
			break;
		case "clk32":
			clock = clock / 32;
			break;
		}

		return clock;
	}

	protected double getUnit() {
		double unit = 1;

		if (optPeriodUnit.isActive("ms")) {
			unit = 1;
		} else if (optPeriodUnit.isActive("us")) {
			unit = 1000;
		} else if (optPeriodUnit.isActive("ns")) {
			unit = 1000 * 1000;
		}
		return unit;
	}

	protected double getADUnit() {
		double unit = 1;

		if (optAD1Unit.isActive("ms")) {
			unit = 1;
		} else if (optAD1Unit.isActive("us")) {
			unit = 1000;
		} else if (optAD1Unit.isActive("ns")) {
			unit = 1000 * 1000;
		}
		return unit;

	}

	/**
	 * Returns false for a zero clock value without querying the socket. If the lookup throws, it
	 * also returns false and sets a ValidClockRatioIssue.
	 */
	protected boolean getEffective() {
		boolean eff = false;
		Double special = (Double) inputClock.getValue();
		if (special != 0.0){
			try {
				eff = inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}
		return eff;
	}

}
