/*
 * Checks fast-plus mode in a fixed order, stopping at the first failure. First comes any issue
 * from the clock socket, then a clock below 10 MHz, then the selection rule: the inputSM item of
 * the input-mode option may not be combined with the fastPlusmode operation mode. It recalculates
 * on clock and operation-mode changes, and also on input-mode changes when that option exists. No
 * actual input or register value is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IICAFastPlusModeCalculator extends AbstractItemValueCalculator {

	private IInputSocket clockSocket;
	private IOption inputMode;
	private IOption operationMode;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
		inputMode = optionSource.getOption(IP2Constants.INPUTMODE);
		operationMode = optionSource.getOption(IP2Constants.OPERATIONMODE);

		registerCalculateTrigger(clockSocket);
		// The input-mode option may be missing from the peers, so it is only registered, and later
		// checked, when it is found; operationMode has no such null check.
		if (inputMode != null) {
			registerCalculateTrigger(inputMode);
		}
		registerCalculateTrigger(operationMode);
	}

	@Override
	protected void calculateInput() {

		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		double clock = (Double) clockSocket.getValue();
		if(clock < 10000000) {
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=10","fCLK");
			setIssue(issue);
			return;
		} else {
			// Clearing the issue here lets the selection check below decide the final result; when
			// there is no input-mode option, the clock result stands.
			setIssue(null); 
		}

		if (inputMode != null) {
			// Example: with a 12 MHz clock, input-mode set to inputSM and operation mode set to
			// fastPlusmode, the result is an InvalidSelectionIssue naming the input-mode option
			// and inputSM.
			if(inputMode.isActive(IP2Constants.ITEM_INPUTSM) && operationMode.isActive(IP2Constants.FASTPLUSMODE)) {
				InvalidSelectionIssue issue = new InvalidSelectionIssue();
				issue.setSelection(inputMode.getName(), IP2Constants.ITEM_INPUTSM);
				setIssue(issue);
				return;
			} else {
				setIssue(null); 
			}
		}

	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateRegisterValue() {

	}

}
