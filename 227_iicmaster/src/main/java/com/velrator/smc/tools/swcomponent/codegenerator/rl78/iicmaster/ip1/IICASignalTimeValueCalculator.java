/*
 * Validates the entered rise or fall time against the transfer rate. The item's own text must
 * parse as a double. When signal time is enabled, the rise and fall times are summed and compared
 * with the mode's share of one bit period at the requested rate, and an excess raises an
 * out-of-range issue. Unparseable peer values clear the issue instead of raising one. hasError
 * treats any issue as an error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IICASignalTimeValueCalculator extends AbstractItemValueCalculator {


	/* Option source */
	protected IItem optBaudrateItem;

	protected IInputSocket inputClock;
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IOption optRisingTime;
	protected IOption optFallingTime;
	protected IOption optSignalTime;


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #registerCalculateTriggers()
	 */
	@SuppressWarnings("restriction")
	@Override
	protected void registerCalculateTriggers() {

		// The transfer rate, both rise and fall inputs, the speed mode and the signal-time switch
		// are all triggers, so editing any of them reruns this check.
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		inputClock = optionSource.getInputSocket("CountingClock");
		optClockMode = optionSource.getOption("clockMode");

		optBaudrateItem = optionSource.getOption("transferClock").getItem("input");
		optRisingTime = optionSource.getOption("timeRising");
		optFallingTime = optionSource.getOption("timeFalling");


		registerCalculateTrigger(optBaudrateItem);
		registerCalculateTrigger(optRisingTime.getItem("input"));
		registerCalculateTrigger(optFallingTime.getItem("input"));

		optOperationMode = optionSource.getOption("operationMode");
		registerCalculateTrigger(optOperationMode);

		optSignalTime = optionSource.getOption("setSignalTime");
		registerCalculateTrigger(optSignalTime);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// Get user input
		try {
			// The parsed value is discarded, so this step only rejects non-numeric text.
			parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			// Set input format issue
			setIssue(new DoubleFormatIssue());
			return;
		}

		double tR = 0;
		double tF = 0;
		if (optSignalTime.isActive("enable")) {

			try {
				tR = parseDoubleInput(optRisingTime.getItem("input").getInput());
				tF = parseDoubleInput(optFallingTime.getItem("input").getInput());
			} catch (Exception e) {
				// No issue when the rising or falling time cannot be parsed
				setIssue(null);
				return;
			}
			// A missing or unparseable transfer rate also leaves the item without an issue.
			double baudrateValue = 0;
			try {
				baudrateValue = parseDoubleInput(optBaudrateItem.getInput());
			} catch (Exception e) {
				// Do nothing
				setIssue(null);
				return;
			}
			// The limits match the baud rate calculator: 530000, 480000 or 500000 divided by the
			// rate. Example: fast mode at 400000 bps allows 1.2, so a rise of 0.7 plus a fall of
			// 0.6, giving 1.3, raises the issue.
			if (optOperationMode.isActive("standard")) {
				if (530000D / baudrateValue < tR + tF) {
					setIssue(new OutRangeIssue());
					return;
				}
			} else if (optOperationMode.isActive("fastmode")) {
				if (480000D / baudrateValue < tR + tF) {
					setIssue(new OutRangeIssue());
					return;
				}
			} else {
				if ((1000000D / 2D) / baudrateValue < tR + tF) {
					setIssue(new OutRangeIssue());
					return;
				}
			}
			setIssue(null);
			return;
		} else {
			setIssue(null);
			return;
		}
	}

	/**
	 * @return true if the item has any issue which is considered as error; return false otherwise.
	 */
	@Override
	public boolean hasError() {
		// Any issue makes this true, whatever its severity, and so does a true result from the
		// base check. Only no issue together with a false base result gives false.
		boolean result = super.hasError();

		if (result == false && getIssue() == null) {
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// An empty actual input becomes "0", and anything else, including null, becomes empty, so
		// repeated calls alternate between "" and "0".
		if (getActualInput() != null && getActualInput().isEmpty()) {
			setActualInput("0");
		} else {
			setActualInput("");
		}
	}
}
