/*
 * Checks that the counting clock is high enough for fast mode plus. Below 10 MHz the item gets an
 * invalid-clock error naming the ">=10" bound for fCLK, and otherwise its issue is cleared. The
 * item computes no register value and no displayed value, and an issue already on the clock socket
 * is passed through in place of the range check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * @brief Checks the counting clock for fast mode plus
 * 
 */
public class IICAFastPlusModeCalculator extends AbstractItemValueCalculator {

	/** Socket for clock */
	private IInputSocket clockSocket;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #registerCalculateTriggers()
	 */
	@SuppressWarnings("restriction")
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		clockSocket = optionSource.getInputSocket("CountingClock");
		// Only the clock socket is a trigger, so any change to the clock reruns this check.
		registerCalculateTrigger(clockSocket);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #calculateInput()
	 */
	@SuppressWarnings("restriction")
	@Override
	protected void calculateInput() {
		// The socket issue is checked first, so an upstream clock problem is reported as it stands
		// rather than as a range error.
		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		double clock = (Double) clockSocket.getValue();
		// Example: 10000000 Hz passes because only values strictly below it fail, while 9999999 Hz
		// fails.
		if (clock < 10000000) {
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=10", "fCLK");
			setIssue(issue);
		} else {
			setIssue(null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// Do nothing
	}
}
