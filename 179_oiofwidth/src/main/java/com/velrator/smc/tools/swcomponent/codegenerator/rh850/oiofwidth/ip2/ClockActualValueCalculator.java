/*
 * Computes the displayed actual value of a clock item from three inputs: the counting-clock input
 * socket, the item's own divider entry and, when operation clock ck3 is active, the Bauevalue
 * entry. registerCalculateTriggers must run first: it caches the options, item and socket that the
 * other methods read, and registers each of them as a trigger so that changes recompute the value.
 * calculateInput attaches the socket's issue state to the selected prescaler item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.OiofwidthPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class ClockActualValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockSource;
	private IOption operationClk;
	private IDynamicItem itembaudvalue;
	/**
	 * Holds the last parsed Bauevalue entry. It starts at 1, is written by checkBuadValueEnable
	 * and is read only right after that method returns true.
	 */
	private double buadvalue = 1;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		this.clockSource = source.getOption(IP2Constants.OPTION_CLOCKSOURCE);
		this.registerCalculateTrigger(this.clockSource);
		this.operationClk = source.getOption(IP2Constants.OPTION_OPERATIONCLOCK);
		this.registerCalculateTrigger(this.operationClk);
		IOption baud = source.getOption(IP2Constants.OPTION_BAUDRATE);
		if (baud != null) {
			this.itembaudvalue = (IDynamicItem) baud.getItem(IP2Constants.ITEM_BAUDVALUE);
			this.registerCalculateTrigger(this.itembaudvalue);
		} else {
			// A null item later makes calculateActualInput skip the baud division.
			this.itembaudvalue = null;
		}

		this.inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_COUNTINGCLOCK);
		this.registerCalculateTrigger(this.inputClock);
	}

	/**
	 * Formats with at most six fraction digits, rounding half up and without grouping, so 1/3
	 * gives "0.333333" and 2500.0 gives "2500".
	 */
	private String doubleToString(Double value) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);
		return format.format(value);
	}

	@Override
	protected void calculateInput() {
		IItemIssueChecker issuechecker = this.clockSource.getSelection()
				.getAdapter(IItemIssueChecker.class);
		issuechecker.setIssue(this.checkIssue(this.inputClock));
	}

	@Override
	protected void calculateActualInput() {
		double devide;
		try {
			devide = Double.parseDouble(this.getItem().getInput().trim());
		} catch (Exception e) {
			OiofwidthPlugin.logException(e);
			// A divider that does not parse is logged, and the actual input is not updated.
			return;
		}
		double clock = (double) this.inputClock.getValue();

		// The baud value divides the clock only when operation clock ck3 is selected
		double actualInput;
		// The short-circuit order matters: checkBuadValueEnable dereferences itembaudvalue and
		// refreshes buadvalue, so it is tested last. Example: a clock of 80000000 and a divider of
		// 8 give 10000; with ck3 active and a Bauevalue of 4 they give 2500.
		if ((this.itembaudvalue == null) || !this.operationClk.isActive(IP2Constants.ITEM_CK3)
				|| !this.checkBuadValueEnable()) {
			actualInput = clock / devide / 1000.0;
		} else {
			actualInput = clock / devide / this.buadvalue / 1000.0;
		}

		this.setActualInput(this.doubleToString(actualInput));
	}

	@Override
	protected void calculateRegisterValue() {

	}

	private boolean checkBuadValueEnable() {
		String stringInput = this.itembaudvalue.getInput().trim();
		try {
			this.buadvalue = this.parseIntInput(stringInput);
			if (this.buadvalue == 0) {
				// A zero entry is treated as 1, so the later division leaves the value unchanged
				// instead of dividing by zero.
				this.buadvalue = 1;
			}
		} catch (Exception e) {
			OiofwidthPlugin.logException(e);
			return false;
		}

		return true;
	}
}
