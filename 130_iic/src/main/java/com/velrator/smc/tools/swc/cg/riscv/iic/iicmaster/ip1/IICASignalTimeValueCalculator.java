/*
 * Checks the rise and fall times entered for the IICA master against the selected baud rate and
 * bus mode, and records an issue when they are too long. registerCalculateTriggers looks up the
 * peer options once and stores them in fields, and calculateInput reads those fields later, so
 * triggers must be registered before any calculation runs. The item's own input must parse as a
 * number. The timing check runs only when the signal-time option is enabled. hasError reports an
 * error whenever any issue is set.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Each option field is filled in registerCalculateTriggers; optClockMode and inputClock are looked
 * up but never read in the checks below.
 */
public class IICASignalTimeValueCalculator extends AbstractItemValueCalculator {
	protected IItem optBaudrateItem;
	protected IInputSocket inputClock;
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IOption optRisingTime;
	protected IOption optFallingTime;
	protected IOption optSignalTime;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		this.inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);

		this.optClockMode = optionSource.getOption(IP1Constants.CLOCKMODE);

		this.optBaudrateItem = optionSource.getOption(IP1Constants.TRANSFERCLOCK).getItem(IP1Constants.INPUT);

		this.optRisingTime = optionSource.getOption(IP1Constants.RISINGTIME);

		this.optFallingTime = optionSource.getOption(IP1Constants.FALLINGTIME);

		// Changes to the baud rate, rise time, fall time, operation mode or signal-time enable
		// each re-run the check.
		registerCalculateTrigger(this.optBaudrateItem);
		registerCalculateTrigger(this.optRisingTime.getItem(IP1Constants.INPUT));
		registerCalculateTrigger(this.optFallingTime.getItem(IP1Constants.INPUT));

		this.optOperationMode = optionSource.getOption(IP1Constants.OPERATIONMODE);
		registerCalculateTrigger(this.optOperationMode);
		this.optSignalTime = optionSource.getOption(IP1Constants.SIGNALTIME);
		registerCalculateTrigger(this.optSignalTime);

	}

	protected void calculateInput() {
		double time_rise;
		double time_fall;
		double baudrate;
		double maxRisingTime;
		try {
			// only validates that the item's own input is a number
			parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			// A non-numeric own input stops here, before any timing check.
			setIssue(new DoubleFormatIssue());

			return;
		}

		time_rise = 0;
		time_fall = 0;
		// With the signal-time option off, rise and fall stay 0 and the item ends with no issue.
		if (optSignalTime.isActive(IP1Constants.ENABLE)) {
			try {
				time_rise = parseDoubleInput(optRisingTime.getItem(IP1Constants.INPUT).getInput());
				time_fall = parseDoubleInput(optFallingTime.getItem(IP1Constants.INPUT).getInput());
			} catch (Exception e) {
				// A non-numeric rise, fall or baud rate value clears the issue and returns rather
				// than reporting one.
				setIssue(null);

				return;
			}

			try {
				baudrate = parseDoubleInput(optBaudrateItem.getInput());

			} catch (Exception e) {
				setIssue(null);

				return;
			}

			// The limit on rise plus fall is a constant divided by the baud rate: standard mode at
			// 100000 gives 530000 / 100000 = 5.3, and a rise of 4 plus a fall of 2 (6 > 5.3) gives
			// an OutRangeIssue.
			if (optOperationMode.isActive(IP1Constants.STANDARD)) {
				maxRisingTime = 530000.0 / baudrate;
				if (maxRisingTime < time_rise + time_fall) {
					setIssue(new OutRangeIssue());
					return;
				}

			} else if (optOperationMode.isActive(IP1Constants.FASTMODE)) {
				maxRisingTime = 480000.0 / baudrate;
				if (maxRisingTime < time_rise + time_fall) {
					setIssue(new OutRangeIssue());
					return;
				}
			} else {

				// Any mode other than standard or fast uses 500000; at 1000000 the limit is 0.5.
				maxRisingTime = 500000.0 / baudrate;
				if (maxRisingTime < time_rise + time_fall) {
					setIssue(new OutRangeIssue());
					return;
				}
			}
		}

		setIssue(null);
	}

	@Override
	public boolean hasError() {

		boolean result = super.hasError();
		// Any issue counts as an error here, whatever its severity.
		if ((result == true) || (getIssue() != null))

			return true;
		else
			return false;
	}

	protected void calculateRegisterValue() {
	}

	/**
	 * An empty, non-null actual input becomes "0"; any other value, including null, is set to
	 * empty.
	 */
	protected void calculateActualInput() {
		if (getActualInput() != null && getActualInput().isEmpty()) {
			setActualInput("0");
		} else {
			setActualInput("");
		}
	}

}
