/*
 * Checks a signal-time entry. Its own input must parse as a double, and when the signal-time
 * option is enabled, the sum of the rising and falling times must stay within a limit set by the
 * operation mode. registerCalculateTriggers looks up the peer options and registers the rising and
 * falling input items, the operation mode and the signal-time option, so a change to any of them
 * recomputes this item. hasError counts any remaining issue as an error, whatever its severity. No
 * register value is produced, and the actual input only switches between "0" and "".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IICASignalTimeValueCalculator extends AbstractItemValueCalculator{
	/**************************************************************************/
	// Variables
	protected IItem     optBaudrateItem;

	protected IInputSocket inputClock;
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IOption optRisingTime;
	protected IOption optFallingTime;
	protected IOption optSignalTime;
	/**************************************************************************/
	// Register Calculate Trigger
	@Override
	protected void registerCalculateTriggers() {
		// Unlike the sibling calculators, this override does not call
		// super.registerCalculateTriggers().
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		inputClock = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
		optClockMode = optionSource.getOption(IP2Constants.CLOCKMODE);
		optRisingTime = optionSource.getOption(IP2Constants.RISINGTIME);
		optFallingTime = optionSource.getOption(IP2Constants.FALLINGTIME);
		registerCalculateTrigger(optRisingTime.getItem("input")); //$NON-NLS-1$
		registerCalculateTrigger(optFallingTime.getItem("input")); //$NON-NLS-1$
		optOperationMode = optionSource.getOption(IP2Constants.OPERATIONMODE);
		registerCalculateTrigger(optOperationMode);
		optSignalTime = optionSource.getOption(IP2Constants.SIGNALTIME);
		registerCalculateTrigger(optSignalTime);
	}

	/**************************************************************************/
	// Calculate Input
	@Override
	protected void calculateInput() {
		double tR;
		double tF;
		// Only checks that the own input is a valid number
		try {
			// The parsed value is thrown away; only whether the entry parses matters.
			parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		if (optSignalTime.isActive(IP2Constants.ENABLE)) {
			try {
				tR = parseDoubleInput(optRisingTime.getItem("input").getInput()); //$NON-NLS-1$
				tF = parseDoubleInput(optFallingTime.getItem("input").getInput()); //$NON-NLS-1$

			} catch (Exception e) {
				// If either time fails to parse, the issue is cleared and the sum check is
				// skipped.
				setIssue(null);
				return;
			}

			// tR + tF raises an OutRangeIssue with no range set when it is above 5.3 in standard
			// mode, above 1.2 in fastmode, or above 0.5 in any other mode; a sum equal to the
			// limit passes. Example: in fast mode, tR = tF = 0.6 gives 1.2 and passes, while tF =
			// 0.7 fails.
			if (optOperationMode.isActive(IP2Constants.STANDARD)) {
				if (5.3 < (tR + tF)) {
					setIssue(new OutRangeIssue());
					return;
				}
			}
			else if (optOperationMode.isActive(IP2Constants.FASTMODE)) {
				if(1.2 < (tR + tF)){
					setIssue(new OutRangeIssue());
					return;
				}
			}
			else {
				if (0.5 < (tR + tF)) {
					setIssue(new OutRangeIssue());
					return;
				}
			}
			setIssue(null);
		}
		else{
			setIssue(null);
		}
	}
	/**************************************************************************/
	// Calculate Register
	@Override
	protected void calculateRegisterValue() {
	}

	/**************************************************************************/
	// Calculate Output

	@Override
	protected void calculateActualInput() {
		// The value flips on each call: an empty string becomes "0", while null or any other
		// value, including "0", becomes "".
		if ((getActualInput() != null) && getActualInput().isEmpty()) {
			setActualInput("0");
		}
		else {
			setActualInput(""); //$NON-NLS-1$
		}
	}

	/**************************************************************************/

	@Override
	public boolean hasError() {
		// The method returns false only when the parent reports no error and no issue is set, so a
		// non-error issue such as one passed on from elsewhere still counts as an error here.
		boolean result = super.hasError();
		if (result == false) {
			if (getIssue() == null) {
				return false;
			}
		}
		return true;
	}
}
