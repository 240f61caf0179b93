/*
 * Checks the counting clock for one clock-choice item and shows the resulting count clock in kHz.
 * The "fclk" item accepts 1 to 20 MHz, and any other item accepts more than 20 up to 32 MHz. A
 * fault on the socket is passed on as it is. No register value is produced.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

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

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		clockSocket = optionSource.getInputSocket("CountingClock");

		// The item's own option is a trigger as well, so changing the selection rechecks the
		// clock.
		registerCalculateTrigger(getItem().getOption());
		registerCalculateTrigger(clockSocket);
	}

	@Override
	protected void calculateInput() {
		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		double clock = (double) clockSocket.getValue();
		IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
		// The range is chosen by this item's id, while calculateActualInput below goes by which
		// choice of the option is active.
		if ("fclk".equals(getItem().getId())) {
			
			// Example: 24 MHz fails for the "fclk" item but passes for the other item, which
			// accepts 24 MHz because it is above 20 and no more than 32.
			if (clock <= 20000000 && clock >= 1000000) {
				setIssue(null);
			} else {
				issue.setClockRange(">=1 MHz, <=20", "PCLKB");
				setIssue(issue);
			}

		} else {
			if (clock > 20000000 && clock <= 32000000) {
				setIssue(null);
			} else {
				issue.setClockRange(">20 MHz, <=32", "PCLKB");
				setIssue(issue);
			}

		}
	}
	
	@Override
	protected void calculateActualInput(){
	    // This reads the socket value even when calculateInput found a fault on it.
	    double clock = (double) clockSocket.getValue();
	    if(getItem().getOption().isActive("fclk")){
	        // The output is in kHz with 3 decimals: 24 MHz shows 24000.000 when "fclk" is active,
	        // otherwise 12000.000 after halving.
	        setActualInput(doubleToString(clock/1000, RoundingMode.HALF_UP, 3));
	    } else {
	        setActualInput(doubleToString(clock/2/1000, RoundingMode.HALF_UP, 3));
	    }
	}

    @Override
    protected void calculateRegisterValue() {

    }

}
