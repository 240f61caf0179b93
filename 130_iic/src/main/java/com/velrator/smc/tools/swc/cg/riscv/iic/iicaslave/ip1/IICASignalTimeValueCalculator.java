/*
 * Checks the rise and fall time settings against the selected I2C operation mode. Triggers are the
 * two time input items, the operation mode and the signal-time switch, so editing any of them
 * reruns the check; only an issue is produced, with no register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IICASignalTimeValueCalculator extends AbstractItemValueCalculator {

	protected IItem optBaudrateItem;
	protected IInputSocket inputClock;
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IOption optRisingTime;
	protected IOption optFallingTime;
	protected IOption optSignalTime;

	/**
	 * Unlike the sibling calculators this does not call the inherited trigger registration, so
	 * only the triggers listed here apply.
	 */
	@Override
	protected void registerCalculateTriggers() {

		IAllocatableOptionSource optSource = this.getItem().getOption().getPeers();

		this.inputClock = optSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);

		this.optClockMode = optSource.getOption("clockMode");

		this.optRisingTime = optSource.getOption(IP1Constants.RISINGTIME);
		this.optFallingTime = optSource.getOption(IP1Constants.FALLINGTIME);
		this.registerCalculateTrigger(this.optRisingTime.getItem(IP1Constants.INPUT));
		this.registerCalculateTrigger(this.optFallingTime.getItem(IP1Constants.INPUT));

		this.optOperationMode = optSource.getOption(IP1Constants.OPERATIONMODE);
		this.registerCalculateTrigger(this.optOperationMode);

		this.optSignalTime = optSource.getOption(IP1Constants.SIGNALTIME);
		this.registerCalculateTrigger(this.optSignalTime);
	}

	@Override
	protected void calculateActualInput() {
		// Toggles between two values: an empty actual input becomes "0", while null or any
		// non-empty text becomes empty.
		if (this.getActualInput() != null && this.getActualInput().isEmpty()) {
			this.setActualInput("0");
		} else {
			this.setActualInput("");
		}
	}

	@Override
	protected void calculateInput() {
		double tR = 0, tF = 0;

		try {
			// The item's own input is parsed only to reject malformed text; its value is not kept.
			parseDoubleInput(this.getItem().getInput());
		} catch (Exception e) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		if (this.optSignalTime.isActive(IP1Constants.ENABLE)) {
			try {
				tR = parseDoubleInput(this.optRisingTime.getItem(IP1Constants.INPUT).getInput());
				tF = parseDoubleInput(this.optFallingTime.getItem(IP1Constants.INPUT).getInput());
			} catch (Exception e) {
				// An unparsable rise or fall time clears the issue rather than flagging it here.
				this.setIssue(null);
				return;
			}

			// Limits on tR + tF are 5.3 for standard, 1.2 for fast mode and 0.5 for any other
			// mode; tR 0.3 with tF 0.3 passes in fast mode but fails in a mode that reaches the
			// last branch.
			if (optOperationMode.isActive(IP1Constants.STANDARD)) {
				if (5.3 < (tR + tF)) {
					this.setIssue(new OutRangeIssue());
					return;
				}
			} else if (optOperationMode.isActive(IP1Constants.FASTMODE)) {
				if (1.2 < (tR + tF)) {
					this.setIssue(new OutRangeIssue());
					return;
				}
			} else {
				if (0.5 < (tR + tF)) {
					this.setIssue(new OutRangeIssue());
					return;
				}
			}
			this.setIssue(null);
		} else {
			this.setIssue(null);
			return;
		}

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	public boolean hasError() {
		boolean result = super.hasError();
		// Any issue counts as an error here, whatever its severity.
		if (result || this.getIssue() != null) {
			return true;
		}
		return false;
	}
}
