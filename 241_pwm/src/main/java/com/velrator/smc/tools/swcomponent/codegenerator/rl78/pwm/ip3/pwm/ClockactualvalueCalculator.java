/*
 * Computes the frequency shown for one clock-source item from the fCLK input socket.
 * registerCalculateTriggers stores the socket and this item's id, and subscribes to the
 * clockSource option and fCLK. It must run before the calculate methods, which read those fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket fCLKClock;
	private String itemID;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The item id is captured once; calculateActualInput switches on it to pick the divisor.
		itemID = getItem().getId();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption clockSource = source.getOption(IP3PWMConstants.OPCLOCKSOURCE);
		this.registerCalculateTrigger(clockSource);
		fCLKClock = source.getInputSocket(IP3PWMConstants.CLOCKINPUTFCLK);
		this.registerCalculateTrigger(fCLKClock);
	}
	
	protected void calculateInput() {
		// Any issue on fCLK is replaced by an input-disabled issue that points the user at the
		// clock page; otherwise the issue is cleared.
		if (this.checkIssue(fCLKClock) == null) {
			setIssue(null);
		} else {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(IP3PWMConstants.CLOCKINPUTFCLK,PWMMessages.clockPage);
			setIssue(issue);
		}
	}
	
	protected void calculateRegisterValue() {
		//nothing else to do
	}

	protected void calculateActualInput() {
		// calculate clock
		// if there is some error report, don't calcualte actualinput
		double fclk = 0;
		if ( this.checkIssue(fCLKClock) == null) {
			fclk = (Double) fCLKClock.getValue();
			// Example: a socket value of 32000000 becomes 32000 here, and 4000 for the clk8 item.
			fclk = fclk / 1000;

			switch(itemID){
			case IP3PWMConstants.ITEMCLK2:
				fclk = fclk /2 ;
				break;
			case IP3PWMConstants.ITEMCLK4:
				fclk = fclk /4 ;
				break;
			case IP3PWMConstants.ITEMCLK8:
				fclk = fclk /8 ;
				break;
			case IP3PWMConstants.ITEMCLK32:
				fclk = fclk /32 ;
				break;
			// The clk item and any unlisted id keep the undivided value.
			default:
				break;
			}

		}

		// Formatted with 3 decimals, rounding half-up; 4000 becomes 4000.000.
		setActualInput(doubleToString(fclk, RoundingMode.HALF_UP, 3));

	}
}
