/*
 * Checks the fIMP input socket for its item and sets the issue from checkIssue, recomputing
 * whenever the socket changes; it computes no register or actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClkfIMPCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputCkfimp;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		inputCkfimp = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FIMP);
		// The socket is optional; without it no trigger is registered and calculateInput returns
		// early, leaving the issue untouched.
		if (inputCkfimp != null) {
			registerCalculateTrigger(inputCkfimp);
		}
	}
	
	@Override
	protected void calculateInput() {
		if (null == inputCkfimp) {
			return;
		}
		setIssue(checkIssue(inputCkfimp));
	}

	@Override
	protected void calculateRegisterValue() {
		//do nothing

	}

	@Override
	protected void calculateActualInput() {
		// do nothing

	}
}
