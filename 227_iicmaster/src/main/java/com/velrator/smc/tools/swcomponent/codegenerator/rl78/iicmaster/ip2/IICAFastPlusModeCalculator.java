/*
 * Validates the clock and the input-mode selection for the fast plus mode setting. The clock
 * socket, the input mode option and the operation mode option are fetched from the peers and
 * registered as triggers. calculateInput then checks them in a fixed order: the socket's own
 * issue, then the clock threshold, then the selection conflict. The first failing check sets the
 * issue and returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IICAFastPlusModeCalculator extends AbstractItemValueCalculator {
	private IInputSocket clockSocket;
	/**
	 * May be null when the peers have no input mode option, so every use is null-guarded;
	 * OperationMode is not guarded.
	 */
	private IOption InputMode;
	private IOption OperationMode;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
		InputMode = optionSource.getOption(IP2Constants.OPTION_INPUT_MODE);
		OperationMode = optionSource.getOption(IP2Constants.OPERATIONMODE);

		registerCalculateTrigger(clockSocket);
		if(InputMode != null){
			registerCalculateTrigger(InputMode);
		}
		registerCalculateTrigger(OperationMode);
	}

	protected void calculateInput() {

		// socket have warning or error issues
		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		double clock = (double) clockSocket.getValue();
		
		// Example: a clock of 8,000,000 is below 10,000,000, so the clock issue is set and the
		// selection check is skipped.
		if (clock < 10000000) {// <10MHz
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=10", "fCLK");
			setIssue(issue);
			return;
		} else {
			setIssue(null);
		}
		// This is reached only with a clock of at least 10 MHz. SMBus input combined with fast
		// plus mode is reported as an invalid selection that carries the option's name and the
		// SMBus item id.
		if(InputMode != null && InputMode.isActive(IP2Constants.ITEM_SMBUS_INPUT) && 
				OperationMode.isActive(IP2Constants.FASTPLUSMODE)) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setSelection(InputMode.getName(), IP2Constants.ITEM_SMBUS_INPUT);
			setIssue(issue);
			return;
		}
		setIssue(null);
	}

	@Override
	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

}
