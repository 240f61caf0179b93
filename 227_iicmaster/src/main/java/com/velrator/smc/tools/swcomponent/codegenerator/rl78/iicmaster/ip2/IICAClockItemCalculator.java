/*
 * Validates the counting clock for one clock-source item and shows its value in kHz.
 * registerCalculateTriggers registers the item's own option and the peer CountingClock socket.
 * calculateInput passes on any socket issue. Otherwise an item with id "fclk" needs 1 to 20 MHz
 * inclusive, and any other item needs more than 20 MHz. For example, 32 MHz fails on "fclk" and
 * passes elsewhere; a passing check clears the issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;

public class IICAClockItemCalculator extends AbstractItemValueCalculator {

	private IInputSocket clockSocket;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = this.getItem().getOption()
				.getPeers();

		clockSocket = optionSource.getInputSocket("CountingClock");

		registerCalculateTrigger(getItem().getOption());
		registerCalculateTrigger(clockSocket);
	}

	protected void calculateInput() {
		// check input issue
		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}
		// get clock from input socket
		double clock = ((Double) clockSocket.getValue());
		// fCLK
		IICAInvalidClkIssue issue = new IICAInvalidClkIssue();

		if ("fclk".equals(getItem().getId()))

		{
			if (!(clock <= 20000000 && clock >= 1000000)) {
				issue.setClockRange(">=1 MHz, <=20", "fCLK");
				setIssue(issue);
			} else {
				setIssue(null);
			}
		} else

		{
			// other clock source
			if (clock > 20000000) {
				setIssue(null);
			}
			// set issue at or below 20 MHz
			else {
				issue.setClockRange(">20", "fCLK");
				setIssue(issue);
			}
		}

	}

	/**
	 * Reads the socket value without checking whether calculateInput set an issue.
	 */
	protected void calculateActualInput() {
		double clock = ((Double) clockSocket.getValue());
		// Shows kHz, halved unless this item is "fclk"; 32 MHz gives 16000.
		if ("fclk".equals(getItem().getId()))
			setActualInput(doubleToString(clock / 1000, RoundingMode.HALF_UP, 3));
		else
			setActualInput(doubleToString(clock / 2 / 1000,
					RoundingMode.HALF_UP, 3));
	}

	/**
	 * No register value is set for this item.
	 */
	protected void calculateRegisterValue() {

	}

}
