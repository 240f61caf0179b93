/*
 * Checks the fSL clock setting item for issues. registerCalculateTriggers looks up the fSL and
 * fSL_fCLK input sockets among the option's peers, stores them in fields and registers each one it
 * finds as a recalculation trigger. calculateInput then reports the fSL socket's issue, and sets
 * an invalid-selection issue after it when the fSL_fCLK socket has one. registerCalculateTriggers
 * must run before calculateInput, since it fills both fields. No register or actual-input value is
 * computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.DividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The implementation of {@link IOptionValueCalculator} for fSL.
 */
public class F25fSLCalculator extends AbstractItemValueCalculator {

	/**
	 * Null until registerCalculateTriggers runs, and stays null if the peers have no fSL socket.
	 */
	private IInputSocket fSLClock;	
	
	private IInputSocket fclkSourceSocket;

	/**
	 * @see AbstractOptionValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		final IAllocatableOptionSource source = getItem().getOption().getPeers();

		fSLClock = source.getInputSocket("fSL");
		if (fSLClock != null) {
			registerCalculateTrigger(fSLClock);
		}
		
		fclkSourceSocket = source.getInputSocket("fSL_fCLK");
		if(fclkSourceSocket != null){
			registerCalculateTrigger(fclkSourceSocket);
		}
	}

	/**
	 * @see AbstractOptionValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
		// Without the fSL socket this method sets no issue.
		if (fSLClock == null) {
			return;
		}

		setIssue(checkIssue(fSLClock));
		
		// This check runs after the fSL issue is set, so its invalid-selection issue is the last
		// one set.
		if(checkIssue(fclkSourceSocket) != null){
			F25InvalidSelectionIssue InvalidfILfSLIssue = new F25InvalidSelectionIssue();
			InvalidfILfSLIssue.setMessage(DividerMessages.textfSLfILError);
			setIssue(InvalidfILfSLIssue);			
		}
	}
	/**
	 * @see AbstractOptionValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		//Nothing to do here.
	}

	/**
	 * @see AbstractOptionValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		//Nothing to do here.
	}
}
