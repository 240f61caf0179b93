/*
 * Derives the TRJ sampling frequency from the SamplingClock option and the fCLK socket. Both are
 * registered as triggers, so a change to either recomputes the item. calculateInput reports the
 * fCLK issue only for FCLK-based selections. calculateActualInput divides fCLK by the selected
 * divider and then by 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * <p>
 * Sampling Frequency of IP2 TRJ
 * </p>
 *
 */

public class SamplingFreqCalculator extends AbstractItemValueCalculator {
	
	/**
	 * Set only by registerCalculateTriggers.
	 */
	private IInputSocket fCLK;
	private IOption optSamplingFreq;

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
		
		optSamplingFreq = source.getOption(TRJIP2Constants.OPT_SAMPLING_FREQ);
		registerCalculateTrigger(optSamplingFreq);
	}

	/**
	 * Calculate issue of the selected sampling clock
	 */
	@Override
	protected void calculateInput() {
		String clkSelect = optSamplingFreq.getSelection().getId();
		
		// Selections without FCLK in their id take no value from fCLK, so the issue is cleared.
		if (clkSelect.contains("FCLK")) {
			setIssue(checkIssue(fCLK));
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
	 * Calculate sampling frequency
	 */
	@Override
	protected void calculateActualInput() {
		
		setActualInput(doubleToString(getClockValue()/1000,RoundingMode.HALF_UP ,3));
	}
	
	private double getClockValue() {
		String clkSelect = optSamplingFreq.getSelection().getId();
		double clockValue = 0;
		
		// Only FCLK1, FCLK8 and FCLK32 are mapped. For example, fCLK 32000000 with FCLK32 gives
		// 1000000, shown as 1000 after the division; any other id yields 0.
		switch (clkSelect) {
		case "FCLK8": 
			clockValue = (Double)fCLK.getValue() / 8;
			break;
		case "FCLK1":
			clockValue = (Double)fCLK.getValue();
			break;
		case "FCLK32":
			clockValue = (Double)fCLK.getValue() / 32;
			break;
		}

		return clockValue;
	}
}
