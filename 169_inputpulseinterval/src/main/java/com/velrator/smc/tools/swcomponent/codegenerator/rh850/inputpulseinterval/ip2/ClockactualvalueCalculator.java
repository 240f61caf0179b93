/*
 * Computes the actual value text for an item whose input is a divisor: the IPERI1CountingClock
 * socket value divided by that input and by MSNUM. While the Operation option's CK3 item is active
 * and the Bauevalue item holds a nonzero integer, the result is also divided by that integer.
 * Changes to Prescaler, the clock socket, Operation or the Bauevalue item rerun the calculation.
 * calculateInput only passes the clock socket's issue to the checker of the selected prescaler
 * item, and no register value is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {
	private IOption clockDivision;
	private IInputSocket inputClock;
	/**
	 * Last Bauevalue read by checkBuadValueEnable; it is reset to 1 whenever that value is zero or
	 * not an integer.
	 */
	private double buadvalue = 1;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
		IOption clockbaud = source.getOption(IP2Constants.OPTION_BAUEVALUE);

		// Without a Bauevalue option itembaudvalue stays null, so the CK3 branch in
		// calculateActualInput is never taken.
		if (clockbaud != null) {
			itembaudvalue = (IDynamicItem) clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
			registerCalculateTrigger(itembaudvalue);
		}

	}

	/**
	 * Rounds half up to at most MAXNUM6 fraction digits without grouping, so 12.3456789 prints as
	 * 12.345679 and 2000.0 as 2000.
	 */
	private String doubleToString(Double value) {
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setRoundingMode(RoundingMode.HALF_UP);

		nf.setMaximumFractionDigits(IP2Constants.MAXNUM6);
		nf.setGroupingUsed(false);
		return nf.format(value);
	}

	protected void calculateInput() {
		// The issue checker comes from the prescaler's currently selected item, so it follows the
		// user's prescaler choice.
		IItemIssueChecker checker = clockDivision.getSelection()
				.getAdapter(IItemIssueChecker.class);

		checker.setIssue(checkIssue(inputClock));
	}

	protected void calculateActualInput() {

		double devide;
		try {
			// Input that does not parse as a number is logged, and DEVIDENUM15, which is 32768, is
			// used as the divisor instead.
			devide = Double.parseDouble(getItem().getInput().trim());
		} catch (Exception e) {
			devide = IP2Constants.DEVIDENUM15;
			InputpulseintervalPlugin.logException(e);
		}

		double clock = (Double) inputClock.getValue();
		double actualInput;
		// The && order makes checkBuadValueEnable run and update buadvalue before the division
		// reads it; for example a clock of 80000000 with input 8 gives 10000, and with CK3 and
		// Bauevalue 4 gives 2500.
		if (itembaudvalue != null && clockCK.isActive(IP2Constants.ITEM_CK3) && checkBuadValueEnable()) {
			actualInput = clock / devide / buadvalue / IP2Constants.MSNUM;
		} else {
			actualInput = clock / devide / IP2Constants.MSNUM;
		}

		setActualInput(doubleToString(actualInput));
	}

	protected void calculateRegisterValue() {

	}

	// Reads the baud value into buadvalue; falls back to 1 when it is zero or not a number.
	private boolean checkBuadValueEnable() {

		String stringInput = itembaudvalue.getInput().trim();
		try {
			// parseIntInput failing on non-integer text lands in the catch, which treats it as a
			// zero value.
			buadvalue = parseIntInput(stringInput);
			if (buadvalue != 0) {
				return true;
			}
			buadvalue = 1;
			return false;
		} catch (Exception e) {
			buadvalue = 1;
			return false;
		}
	}
}
