/*
 * Validates the counting clock for one of two clock items and shows the value in kHz. An item
 * whose id is "fclk" accepts 1 MHz to 20 MHz inclusive and shows the clock as is. Any other item
 * id needs more than 20 MHz and shows half the clock. An issue that the clock socket reports is
 * passed through unchanged in place of these range checks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;

/**
 * @brief Calculator of "clock" item
 * 
 */
public class IICAClockItemCalculator extends AbstractItemValueCalculator {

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
		// The item's own option is a trigger as well as the clock socket, so a change to either
		// one reruns the check.
		registerCalculateTrigger(getItem().getOption());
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
		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		double clock = (Double) clockSocket.getValue();

		// One issue object is built up front. It is attached only when the range check fails, and
		// otherwise the issue is cleared with null.
		IICAInvalidClkIssue issue = new IICAInvalidClkIssue();

		if ("fclk".equals(getItem().getId())) {
			if (clock <= 20000000 && clock >= 1000000) {
				setIssue(null);
			} else {
				issue.setClockRange(">=1 MHz, <=20", "fCLK");
				setIssue(issue);
			}
		} else {
			// Example: exactly 20000000 Hz passes for "fclk" but fails here, so the two accepted
			// ranges never overlap.
			if (clock > 20000000) {
				setIssue(null);
			} else {
				issue.setClockRange(">20", "fCLK");
				setIssue(issue);
			}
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
		// Shown in kHz to three decimals. For example, 32 MHz shows 32000.000 for the fclk
		// item and 16000.000 otherwise.
		double clock = (Double) clockSocket.getValue();
		if ("fclk".equals(getItem().getId())) {
			setActualInput(doubleToString((clock / 1000), RoundingMode.HALF_UP, 3));
		} else {
			setActualInput(doubleToString(((clock / 2) / 1000), RoundingMode.HALF_UP, 3));
		}
	}
}
