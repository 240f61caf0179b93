/*
 * Validates the operation clock setting and recomputes when the fSXP input clock or the
 * clock-select combo changes. It sets only an issue and computes no register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OperationClockCalculator extends AbstractItemValueCalculator {
	protected IOption optcmbClkSel;
	/**
	 * Kept so calculateInput can check the same socket that triggers it.
	 */
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSrc = getItem().getOption().getPeers();
		inputClock = optionSrc.getInputSocket(IP1Constants.IN_SOCKETCLK);
		registerCalculateTrigger(inputClock);
		optcmbClkSel = optionSrc.getOption(IP1Constants.OPT_CMBCLK);// combo box of operation clock
		registerCalculateTrigger(optcmbClkSel);
	}

	@Override
	protected void calculateInput() {
		// Selecting INTTM06 clears any issue without consulting the fSXP socket; every other
		// selection takes its issue from checkIssue on that socket.
		if (optcmbClkSel.getSelection().getId().equals(IP1Constants.ITM_INTTM06)) {
			setIssue(null);
		} else {
			setIssue(checkIssue(inputClock));
		}
	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {

	}
}
