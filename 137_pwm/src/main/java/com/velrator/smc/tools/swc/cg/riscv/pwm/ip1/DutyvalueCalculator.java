/*
 * Works out a slave's duty in percent from its parent's period settings, recalculating when the
 * parent's prescaler, counting clock, interval option or item, or interval unit changes.
 * getmasterregvalue turns the interval into a master count capped at 65535; calculateInput checks
 * the interval and duty ranges, calculateRegisterValue scales the percent into a slave count of
 * (master + 1) times percent over 100, and calculateActualInput turns that count back into the
 * percent reached.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClockclock;
	private IOption clockDivision;
	private IOption opmastercyclevalue;
	private IOption intervalUnit;
	private IDynamicItem intervalvalue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Every trigger comes from the parent PWM's option source, so the slave needs a parent
		// that adapts to it.
		IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		clockDivision = sourceparent.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		inputClockclock = sourceparent.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClockclock);

		intervalvalue = (IDynamicItem) sourceparent.getOption(IP1Constants.OPTION_INTERALVALUE).getItem(IP1Constants.ITEM_INTERALVALUE);
		registerCalculateTrigger(intervalvalue);

		opmastercyclevalue = sourceparent.getOption(IP1Constants.OPTION_INTERALVALUE);
		registerCalculateTrigger(opmastercyclevalue);

		intervalUnit = sourceparent.getOption(IP1Constants.OPTION_INTERVALUIT);
		registerCalculateTrigger(intervalUnit);

	}

	/**
	 * Input Validation and Error Check
	 */
	protected void calculateInput() {
		IItem item = getItem();
		int masterregvalue = getmasterregvalue();
		double max, min;
		double doubleInput = 0;

		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(Messages.pleasecyclevalue);

		double dutyvalueInput = 0;

		// holds the fraction digits first, then the master register value
		int message = 0;
		// At the full master count the top duty is 65535 / 65536 of 100 percent, which is
		// 99.99847412109375.
		if (65535 == masterregvalue) {
			max = 99.99847412109375;
			min = 0;
		} else {
			max = 100;
			min = 0;
		}
		try {
			doubleInput = parseDoubleInput(intervalvalue.getInput());
		} catch (Exception e) {
			setIssue(outIssue);
		}

		double divide = Double.parseDouble(clockDivision.getSelection().getInput());

		double unit = getUnit();

		double clock = (Double) inputClockclock.getValue();

		dutyvalueInput = doubleInput / unit;

		// Six places for ms and three for us set how finely mastermin is rounded below; ns leaves
		// it at 0.
		if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
			message = 6;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
			message = 3;
		}
		double mastermin = 0;
		if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
			// In count mode the interval is the tick count itself: the master value is the count
			// minus one and the shortest interval is 1.
			try {
				mastermin = 1;
				message = parseIntInput(intervalvalue.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}
		} else {
			try {
				// The shortest interval is one tick in the chosen unit, rounded up: clock 1000000,
				// prescaler 1 and ms give 1 / (1000000 / 1 / 1000) = 0.001; a failure leaves it at
				// 0.
				mastermin = Double.parseDouble(doubleToString(1 / (clock / divide / unit), RoundingMode.UP, message));
			} catch (Exception e) {
			}
			// Ticks per interval minus one: 2 ms at clock 1000000 and prescaler 1 gives 2 / 1000 *
			// 1000000 - 1 = 1999.
			message = (int) Double.parseDouble(doubleToString((dutyvalueInput * clock / divide - 1), RoundingMode.HALF_UP, 0));
		}

		if (getEffective()) {
			// Too many counts or an interval below mastermin raise the range issue; otherwise the
			// duty is checked against min and max to three decimals.
			if (message > 65535 || doubleInput < mastermin) {
				setIssue(outIssue);
			} else {
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
			}
		} else {
			// Without an effective nonzero clock only the clock-ratio issue is set.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	/**
	 * Calculate register setting value
	 */
	protected void calculateRegisterValue() {
		int max = 65535;
		int min = 0;
		double doubleInput = getInput();
		int masterregvalue = getmasterregvalue();
		// Master 1999 and duty 25 give (1999 + 1) * 25 / 100 = 500, which is then clamped into 0
		// to 65535.
		int slaveregvalue = Integer.parseInt(doubleToString(((masterregvalue + 1) * doubleInput / 100.0), RoundingMode.HALF_UP, 0));

		slaveregvalue = slaveregvalue > max ? max : slaveregvalue;
		slaveregvalue = slaveregvalue < min ? min : slaveregvalue;
		setRegisterValue(slaveregvalue);
	}

	/**
	 * Set actual setting value
	 */
	protected void calculateActualInput() {

		IIssue issue = getIssue();
		if (getEffective()) {
			if (issue != null && issue.getType() == SeverityType.Error) {
				// Any error-level issue shows the item's default input instead of a value built on
				// bad settings.
				setActualInput(getItem().getDefaultInput());
			} else {
				int masterregvalue = getmasterregvalue();
				// Inverse of the register step: 500 * 100 / 2000 gives 25.000.
				double actualslavevalue = getRegisterValue() * 100.00 / (masterregvalue + 1);
				setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
			}
		} else {
			setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
		}
	}

	/**
	 * Calculate master setting value
	 * 
	 * 
	 */
	private int getmasterregvalue() {
		int max = 65535;
		int message = 0;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(Messages.pleasecyclevalue);

		double doubleInput = 0;
		try {
			doubleInput = parseDoubleInput(intervalvalue.getInput());
		} catch (Exception e) {
			return max;
		}

		double divide = Double.parseDouble(clockDivision.getSelection().getInput());

		double unit = getUnit();
		double clock = (Double) inputClockclock.getValue();
		double dutyvalueInput = doubleInput / unit;

		if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
			try {
				message = parseIntInput(intervalvalue.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}
		} else {
			message = (int) Double.parseDouble(doubleToString((dutyvalueInput * clock / divide - 1), RoundingMode.HALF_UP, 0));
		}

		message = message > max ? max : message;
		return message;
	}

	/**
	 * Set interval value uinit (ms, us, ns, count)
	 * 
	 * @return interval value uinit
	 */
	private double getUnit() {
		// Divisor applied to the interval before it is multiplied by the clock; count and any
		// unmatched unit fall back to MSUNIT.
		double doubleunit = IP1Constants.MSUNIT;
		if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
			doubleunit = IP1Constants.MSUNIT;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
			doubleunit = IP1Constants.USUNIT;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_NS)) {
			doubleunit = IP1Constants.NSUNIT;
		}
		return doubleunit;
	}

	/**
	 * check clock is change
	 * 
	 * @return clock is ok
	 */
	protected boolean getEffective() {
		boolean returnEffective = false;
		// A zero clock is never effective; otherwise the selected clock input decides, and an
		// exception there counts as not effective.
		double clock = (Double) inputClockclock.getValue();
		if (clock != 0.0) {
			try {
				returnEffective = inputClockclock.getInput(inputClockclock.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}
		return returnEffective;
	}
}
