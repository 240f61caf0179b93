/*
 * Computes the counting clock frequency shown for the selected TRJ clock source, and flags an
 * issue when the socket behind that source has one. registerCalculateTriggers fetches the three
 * clock sockets and the clock source option from the peers and registers each as a calculate
 * trigger. calculateInput and getClockValue read those fields, so they must run after it. The
 * selected socket value is divided by the FCLK prescaler, then by 1000 for display.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockSourceCalculator extends AbstractItemValueCalculator {

	private IOption optClockSource;
	private IInputSocket fCLK;
	private IInputSocket fIL;
	private IInputSocket fSL;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource ip2 = this.getItem().getOption().getPeers();

		fCLK = ip2.getInputSocket(IP2TRJConstants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(fCLK);

		fIL = ip2.getInputSocket(IP2TRJConstants.INPUTSOCKET_FIL);
		registerCalculateTrigger(fIL);

		fSL = ip2.getInputSocket(IP2TRJConstants.INPUTSOCKET_FSL);
		registerCalculateTrigger(fSL);
		
		optClockSource = ip2.getOption(IP2TRJConstants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(optClockSource);
	}

	@Override
	protected void calculateInput() {
		String clkSelect = optClockSource.getSelection().getId();
		// Uses contains, so FCLK1, FCLK2 and FCLK8 all check the fCLK socket, while FIL and FSL
		// must match exactly; any other id clears the issue.
		if (clkSelect.contains(IP2TRJConstants.INPUTSOCKET_FCLK)) {
			setIssue(checkIssue(fCLK));
		} else if (clkSelect.equals(IP2TRJConstants.INPUTSOCKET_FIL)) {
			setIssue(checkIssue(fIL));
		} else if (clkSelect.equals(IP2TRJConstants.INPUTSOCKET_FSL)) {
			setIssue(checkIssue(fSL));
		} else {
			setIssue(null);
		}
	}

	/**
	 * Do nothing
	 */
	@Override
	protected void calculateRegisterValue() {
		
	}
	
	@Override
	protected void calculateActualInput() {
		// Example: FCLK8 selected with fCLK at 32000.0 gives 4000.0, which becomes 4.0 after the
		// division by 1000 and is formatted to 3 places with HALF_UP.
		setActualInput(doubleToString(getClockValue() / 1000.0, RoundingMode.HALF_UP, 3));
	}
	
	private double getClockValue(){
		String clkSelect = optClockSource.getSelection().getId();
		double value = 0.0;
		switch (clkSelect) {
		case "FCLK1":
			// Each socket value is cast to Double, so the socket must hold a Double; unlisted
			// selection ids fall to the default and yield 0.0.
			value = (Double) fCLK.getValue();
			break;
		case "FCLK2":
			value = (Double) fCLK.getValue() / 2.0;
			break;
		case "FCLK8":
			value = (Double) fCLK.getValue() / 8.0;
			break;
		case IP2TRJConstants.INPUTSOCKET_FIL:
			value = (Double) fIL.getValue();
			break;
		case IP2TRJConstants.INPUTSOCKET_FSL:
			value = (Double) fSL.getValue();
			break;
		default:
			value = 0.0;
			break;
		}
		return value;
	}

}
