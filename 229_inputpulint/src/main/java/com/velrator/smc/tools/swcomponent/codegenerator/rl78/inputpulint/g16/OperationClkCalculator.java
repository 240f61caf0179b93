/*
 * Checks the operation clock item. It recalculates when the input source, the fCLK socket or the
 * fSUB socket, if one exists, changes, and then it sets or clears an issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OperationClkCalculator extends AbstractItemValueCalculator {
	private IOption inputSource;
	private IInputSocket inputCkfsub;
	private IInputSocket inputfCLK;

	/**
	 * Fills the three fields that calculateInput reads, so this must run first. The fSUB trigger
	 * is registered only when that socket exists.
	 */
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

		inputSource = optionSource.getOption("InputSrc");
		registerCalculateTrigger(inputSource);
		inputCkfsub = optionSource.getInputSocket(G16Constants.INPUTSOCKET_FSUB);
		if (inputCkfsub != null) {
			registerCalculateTrigger(inputCkfsub);
		}
		
		inputfCLK = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(inputfCLK);
	}

	protected void calculateInput() {
		// An fCLK of exactly 32768.0 raises an invalid selection error with the textInvalidError
		// message.
		double dfCLK = ((Double)(inputfCLK.getValue())).doubleValue();
		if (dfCLK == 32768.0) {
			G16InvalidSelectionIssue issue = new G16InvalidSelectionIssue();
			issue.setMessage(G16Messages.textInvalidError);
			setIssue(issue);		
		} else if (inputSource.isActive(G16Constants.INPUTSOCKET_FSUB) && inputCkfsub != null) {
			
			setIssue(checkIssue(inputCkfsub));
		} else {
			setIssue(null);
		}
	}

	protected void calculateRegisterValue() {

	}

	protected void calculateActualInput() {	
	}
}
