/*
 * Checks the counting clock against the range allowed for this item and shows the clock divided by
 * 1000 as the item's actual input. Triggers cover the item's own option and the clock socket, so
 * changing either reruns the checks.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;

public class IICAClockItemCalculator extends AbstractItemValueCalculator{
	
	private IInputSocket clockSocket;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		//Get the socket and register it
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		this.clockSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		this.registerCalculateTrigger(this.getItem().getOption());
		this.registerCalculateTrigger(this.clockSocket);
	}
	
	@Override
	protected void calculateInput() {
		// An issue already on the clock socket is passed through unchanged before any range check.
		IIssue inputissue = this.checkIssue(this.clockSocket);
		if (inputissue != null){
			this.setIssue(inputissue);
			return;
		}
		
		double clock = (double) this.clockSocket.getValue();
		IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
		// The item whose id is "fclk" accepts 1000000 to 20000000 inclusive; any other item
		// accepts above 20000000 up to 32000000, so exactly 20000000 is valid only for "fclk".
		if(IP1Constants.PCLKB.equals(this.getItem().getId())) {
			if(clock <= 20000000 && clock >= 1000000) {
				this.setIssue(null);
			} else {
				issue.setClockRange(">=1 MHz, <=20", "PCLKB");
				this.setIssue(issue);
			}
		} else {
			if(clock > 20000000 && clock <= 32000000) {
				this.setIssue(null);
			} else {
				issue.setClockRange(">20 MHz, <=32", "PCLKB");
				this.setIssue(issue);
			}
		}
		
	}

	@Override
	protected void calculateActualInput() {
		double clock = (double) this.clockSocket.getValue();
		// Scaling follows the option's active selection rather than the item id: when "fclk" is
		// not active the clock is halved first, so 32000000 becomes 16000.
		if (this.getItem().getOption().isActive(IP1Constants.PCLKB)) {
			this.setActualInput(this.doubleToString(clock / 1000, RoundingMode.HALF_UP, 3));
		} else {
			this.setActualInput(this.doubleToString(( (clock/2) / 1000), RoundingMode.HALF_UP, 3));
		}
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

}
