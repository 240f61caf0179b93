/*
 * Validates the clock feeding the digital filter setting and recomputes whenever the fSXP input
 * clock, the operation-clock combo or the filter-clock combo changes. Only an issue is set;
 * register and actual values are left untouched.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DigFilClockCalculator extends AbstractItemValueCalculator {
	protected IOption optcmbClkSel;
	protected IOption optcmbFilterClk;
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSrc = getItem().getOption().getPeers();
		inputClock = optionSrc.getInputSocket(IP1Constants.IN_SOCKETCLK);
		registerCalculateTrigger(inputClock);
		optcmbClkSel = optionSrc.getOption(IP1Constants.OPT_CMBCLK);// combo box of operation clock
		registerCalculateTrigger(optcmbClkSel);
		optcmbFilterClk = optionSrc.getOption(IP1Constants.OPT_CMBFITCLK);// combo box of filter clock
		registerCalculateTrigger(optcmbFilterClk);
	}

	@Override
	protected void calculateInput() {
		// With INTTM06 as the operation clock, fSXP is checked only when the filter runs from
		// fSXP, and any other filter clock clears the issue. Every other operation clock always
		// checks fSXP.
		if (optcmbClkSel.getSelection().getId().equals(IP1Constants.ITM_INTTM06)) {
			if (optcmbFilterClk.getSelection().getId().equals(IP1Constants.ITM_fSXP)) {
				setIssue(checkIssue(inputClock));
			} else {
				setIssue(null);
			}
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
