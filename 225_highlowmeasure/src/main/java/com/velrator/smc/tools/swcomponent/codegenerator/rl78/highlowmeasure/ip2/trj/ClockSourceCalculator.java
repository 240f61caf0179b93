/*
 * Derives the TRJ count clock from the selected clock source. registerCalculateTriggers looks up
 * the fCLK, fIL and fSL sockets and the ClockSource option, and makes each one a trigger.
 * calculateInput then reports the issue of whichever socket the selection uses, and
 * calculateActualInput shows that socket's divided value. The fields are set only in
 * registerCalculateTriggers, so both calculations need it to have run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * <p>
 * Clock source of IP2 TRJ
 * </p>
 *
 */

public class ClockSourceCalculator extends AbstractItemValueCalculator {
	
	private IInputSocket fCLK;
	private IInputSocket fIL;
	private IInputSocket fSL;
	
	private IOption optClockSource;

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Set items as trigger
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		fCLK = source.getInputSocket(TRJIP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(fCLK);
		
		fIL = source.getInputSocket(TRJIP2Constants.INPUTSOCKET_FIL);
		registerCalculateTrigger(fIL);
		
		fSL = source.getInputSocket(TRJIP2Constants.INPUTSOCKET_FSL);
		registerCalculateTrigger(fSL);
		
		optClockSource = source.getOption(TRJIP2Constants.OPT_CLOCK_SOURCE);
		registerCalculateTrigger(optClockSource);
	}

	/**
	 * Calculate issue of the selected clock source
	 */
	@Override
	protected void calculateInput() {
		String clkSelect = optClockSource.getSelection().getId();
		
		// Any id containing FCLK checks the fCLK socket, whatever its divider; ids other than FIL
		// and FSL clear the issue.
		if (clkSelect.contains("FCLK")) {
			setIssue(checkIssue(fCLK));
		} else if (clkSelect.equals("FIL")) {
			setIssue(checkIssue(fIL));
		} else if (clkSelect.equals("FSL")) {
			setIssue(checkIssue(fSL));
		} else {
			setIssue(null);
		}
	}
	
	/**
	 * No need to calculate
	 */
	@Override
	protected void calculateRegisterValue() {
		return;
	}

	/**
	 * Calculate clock source frequency
	 */
	@Override
	protected void calculateActualInput() {
		
		// Divides by 1000 and rounds half up to three places. For example, fCLK 32000000 with
		// FCLK8 gives 4000000, then 4000.
		setActualInput(doubleToString(getClockValue()/1000,RoundingMode.HALF_UP ,3));
	}
	
	private double getClockValue() {
		String clkSelect = optClockSource.getSelection().getId();
		double clockValue = 0;
		
		// Only FCLK1, FCLK2, FCLK8, FIL and FSL are mapped; any other id leaves the value at 0.
		switch (clkSelect) {
		case "FCLK8": 
			clockValue = (Double)fCLK.getValue() / 8;
			break;
		case "FCLK1":
			clockValue = (Double)fCLK.getValue();
			break;
		case "FCLK2": 
			clockValue = (Double)fCLK.getValue() / 2;
			break;
		case "FIL":
			clockValue = (Double)fIL.getValue();
			break;
		case "FSL":
			clockValue = (Double)fSL.getValue();
			break;
		}

		return clockValue;
	}
}
