/*
 * Item calculator whose only job is to check the fCLK input socket. registerCalculateTriggers
 * looks the socket up through the option's peers and registers it, so a clock change re-runs the
 * calculation. calculateInput then records whatever issue checkIssue reports for that socket. The
 * register-value and actual-input steps are empty, so this item produces no register value or
 * displayed value of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The Class CSIOperationClockCalculator.
 */
public class CSIOperationClockCalculator extends AbstractItemValueCalculator {
	
	/** The input clock. */
	private IInputSocket inputClock;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		// Keeps the triggers the base class registers before adding the clock socket.
		super.registerCalculateTriggers();
		IAllocatableOptionSource source =
				getItem().getOption().getPeers();
		inputClock =
				source.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		// Without this trigger the issue would not be re-evaluated when the clock input changes.
		registerCalculateTrigger(inputClock);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// A null result from checkIssue passes straight through, clearing any issue set on an
		// earlier run.
		setIssue(checkIssue(inputClock));
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
	}

}
