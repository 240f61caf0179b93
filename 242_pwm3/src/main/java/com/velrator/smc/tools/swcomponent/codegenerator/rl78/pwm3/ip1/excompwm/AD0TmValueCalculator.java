/*
 * Checks, converts and echoes back the AD0Tm entry of a timer PWM component, given as a count or
 * as a time in ms, us or ns. registerCalculateTriggers stores the peer options, items and clock
 * socket in fields, and the other methods read only those fields, so it has to run first.
 * calculateInput bounds the entry between 0 and a span derived from the PWM period and dead time.
 * calculateRegisterValue turns the entry into clock counts. calculateActualInput turns the counts
 * back into the shown value, clamped to the bounds that calculateInput last stored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class AD0TmValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputClock;
	protected IInputSocket clockEffection;
	protected IOption optClockSource;
	protected IOption optPeriodUnit;
	protected IItem itemPeriodTime;
	protected IItem itemDeadTime;
	protected IOption optDeadUnit;
	protected IOption optAD0;
	protected IOption optAD0TrgMd;
	protected IItem itmAD0Tm;
	protected IOption optAD0Unit;
	protected double maxInput;
	protected double minInput;
	protected int deadRegValue;
	protected int peridRegValue;

	/**
	 * Each field set here is also registered as a trigger, so a change to the clock, clock source,
	 * period, dead time or any AD0 setting recalculates this item.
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

		optAD0 = peer.getOption("optAD0");
		registerCalculateTrigger(optAD0);
		optAD0TrgMd = peer.getOption("optAD0TrgMd");
		registerCalculateTrigger(optAD0TrgMd);
		itmAD0Tm = peer.getOption("AD0Tm").getItem("input");
		registerCalculateTrigger(itmAD0Tm);
		optAD0Unit = peer.getOption("AD0Tmus");
		registerCalculateTrigger(optAD0Unit);
	}

	/**
	 * The range is checked only when the clock is effective and AD0 is enabled; an effective clock
	 * with AD0 disabled does nothing. base, passed to doubleToString, is 6 for ms, 3 for us and 0
	 * otherwise.
	 */
	@Override
	protected void calculateInput() {
		IItem iItem = getItem();
		int base = 0;

		if (getEffective()) {
			if (optAD0.isActive("enable")) {
				if (optAD0Unit.isActive("ms")) {
					base = 6;
				} else if (optAD0Unit.isActive("us")) {
					base = 3;
				}

			maxInput = getMaxValue();
			minInput = getMinValue();
			if (maxInput < minInput || minInput < 0) {
				// nothing to do, the value cannot be auto-corrected
			} else {
				if (optAD0Unit.isActive("count")) {
					calculateLongInput(iItem.getInput(), (int) maxInput, (int) minInput);
				} else {
					// fix maxValue
					String minStr = doubleToString(minInput, RoundingMode.UP, base);
					// The minimum is rounded up and the maximum down, so both printed bounds fall
					// inside the real range. If they cross, the maximum collapses onto the
					// minimum, and maxInput follows so that later clamping uses the same bound.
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
			// Without an effective clock, only the "input" clock source still gets a count range
			// check, and any earlier issue is cleared. Every other source is flagged with a
			// ValidClockRatioIssue.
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
	 * A count entry is truncated. A time entry becomes input times getClock over getADUnit,
	 * truncated: 49.9 us at clock 32000 gives 1596.8, stored as 1596.
	 */
	@Override
	protected void calculateRegisterValue() {
		double dinput = getInput();
		String peroidStr = optAD0Unit.getSelection().getId();
		if (peroidStr.equals("count")) {
			setRegisterValue((int) dinput);
		} else {
			setRegisterValue((int) (dinput * getClock() / getADUnit()));
		}
	}

	/**
	 * With AD0 enabled, count mode shows the register value unchanged. Other units convert the
	 * value back to time, round it half-up at base and clamp it to minInput..maxInput; for
	 * example, 1596 counts at clock 32000 in us give 49.875. With AD0 disabled the value is 0.
	 */
	@Override
	protected void calculateActualInput() {
		double clock = getClock();
		double actualInput;
		int base = 0;

		if (optAD0.isActive("enable")) {
			actualInput = getRegisterValue();
			if (!optAD0Unit.isActive("count")) {
				if (optAD0Unit.isActive("ms")) {
					base = 6;
				} else if (optAD0Unit.isActive("us")) {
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
	 * Dead time in counts. Returns 2 if the entry does not parse, the truncated entry in count
	 * mode, and otherwise entry times clock over unit rounded half-up. For example, 2 us at clock
	 * 32000 gives 64.5, so 64.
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
	 * Half the period in counts, minus 2, plus the dead-time count, rounded half-up and clamped to
	 * 4..65533. Returns 4 if the period does not parse. For example, 100 us at clock 32000 with
	 * dead count 64 gives 1662.5, so 1662.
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
	 * The span is TRDGRA minus the dead count, plus one unless the mode is "up", and is scaled to
	 * time outside count mode. With 1662, 64, "up" and us: 1598 * 1000 / 32000 = 49.9375.
	 */
	protected double getMaxValue() {
		String peroidStr = optAD0Unit.getSelection().getId();
		if (peroidStr.equals("count")) {
			if (optAD0TrgMd.isActive("up")) {
				return getTRDGRAValue() - getTRDRegisterValue();
			} else {
				return getTRDGRAValue() - getTRDRegisterValue() + 1;
			}
		} else {
			if (optAD0TrgMd.isActive("up")) {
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
	 * The socket value is divided by 1000 and then by the named divider; any other source id keeps
	 * it undivided. For example, 32000000 with clk8 gives 4000.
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

		if (optAD0Unit.isActive("ms")) {
			unit = 1;
		} else if (optAD0Unit.isActive("us")) {
			unit = 1000;
		} else if (optAD0Unit.isActive("ns")) {
			unit = 1000 * 1000;
		}
		return unit;

	}

	/**
	 * A zero clock value is not effective. If the socket lookup throws, a ValidClockRatioIssue is
	 * set and false is returned.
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
