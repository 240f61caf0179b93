/*
 * Computes the actual counting-clock value shown for an item. The value is the input-socket clock
 * divided by the item's divider, also divided by the baud value when operation clock ck3 is
 * selected, and then divided by 1000. registerCalculateTriggers registers the options, the baud
 * item and the socket as triggers, so a change to any of them reruns the calculation.
 * calculateInput sets the clock-source issue and refreshes buadvalue, which calculateActualInput
 * then reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class ClockActualValueCalculator extends AbstractItemValueCalculator {

	private IOption clockSource;
	// inputSocket
	private IInputSocket inputClock;

	// Baud
	private double buadvalue = 1;
	private IDynamicItem itembaudvalue;

	private IOption operationClk;

	protected void registerCalculateTriggers() {

		IAllocatableOptionSource source = this.getItem()// get the item
				.getOption()// get the option
				.getPeers();// get the allocatable

		// get clock source option
		this.clockSource = source.getOption(IP1Constants.OPTION_CLOCKSOURCE);
		registerCalculateTrigger(clockSource);

		// get operation clock option
		this.operationClk = source.getOption(IP1Constants.OPTION_OPERATIONCLOCK);
		registerCalculateTrigger(operationClk);

		// get option "Bauevalue"
		IOption baud = source.getOption(IP1Constants.OPTION_BAUDRATE);
		// The baud option may be absent, and itembaudvalue is then null; getck and
		// calculateActualInput both treat null as no baud divisor.
		if (baud != null) {
			// item dynamic
			itembaudvalue = (IDynamicItem) baud.getItem((IP1Constants.ITEM_BAUDVALUE));
			registerCalculateTrigger(itembaudvalue);
		} else {
			// add to disable not found itemDynamic
			itembaudvalue = null;
		}

		// get input socket
		this.inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_COUNTINGCLOCK);
		registerCalculateTrigger(this.inputClock);
	}

	private String doubleToString(Double value) {
		// English digits, half-up rounding to at most six fraction digits and no grouping, so 2/3
		// gives 0.666667 and 10000.0 gives 10000.
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(IP1Constants.MAXNUM6);
		format.setGroupingUsed(false);
		return format.format(value);
	}

	@Override
	protected void calculateInput() {

		// The clock-source selection receives whatever checkIssue reports for the counting-clock
		// socket.
		IItemIssueChecker clockSrcIssueChecker = this.clockSource
				.getSelection().getAdapter(IItemIssueChecker.class);
		clockSrcIssueChecker.setIssue(checkIssue(inputClock));

		// get buadvalue
		this.getck();
	}

	// Reads the baud value used with operation clock CK3 (1 when unused or 0)
	private void getck() {
		this.buadvalue = 1;
		if (this.itembaudvalue != null
				&& this.operationClk.getSelection().getId().equals(IP1Constants.ITEM_CK3)) {

			String stringInput = this.itembaudvalue.getInput().trim();
			try {
				this.buadvalue = this.parseIntInput(stringInput);
				// A zero entry is kept at 1 so the division in calculateActualInput stays finite.
				if (this.buadvalue == 0) {
					this.buadvalue = 1;
				}
			} catch (Exception e) {
				// On a parse failure the baud item gets a format issue and buadvalue keeps the 1
				// set above.
				DoubleFormatIssue issue = new DoubleFormatIssue();
				itembaudvalue.getAdapter(IItemIssueChecker.class)
						.setIssue(issue);
				OiofperiodPlugin.logException(e);
				return;
			}
		}
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		double devide;
		try {
			// get devide
			devide = Double.parseDouble(this.getItem().getInput());
		} catch (Exception e) {
			// A non-numeric divider only logs the error and leaves the previous actual input
			// unchanged.
			OiofperiodPlugin.logException(e);
			return;
		}
		// get clock from input socket
		double clock = (Double) this.inputClock.getValue();
		double actclock;
		// Example: a clock of 40000000 with divider 4 and ck3 with baud 10 gives 40000000 / 4 / 10
		// / 1000 = 1000; without ck3 it gives 10000.
		if (this.itembaudvalue != null &&
				this.operationClk.getSelection().getId().equals(IP1Constants.ITEM_CK3)) {
			// actual frequency = oscillator clock / (prescaler * baudrate * 1000)
			actclock = (clock / devide / this.buadvalue / 1000);
		} else {
			// actual frequency = oscillator clock / (prescaler * 1000)
			actclock = (clock / devide / 1000);
		}
		this.setActualInput(this.doubleToString(actclock));
	}
}
