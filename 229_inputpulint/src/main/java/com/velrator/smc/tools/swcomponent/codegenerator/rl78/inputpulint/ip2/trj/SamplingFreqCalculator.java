/*
 * Computes the sampling frequency from fCLK and the sampling clock option, and flags an issue when
 * fCLK has one. The fields are set in registerCalculateTriggers, which must run before the other
 * methods. Unlike ClockSourceCalculator, only fCLK is consulted.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SamplingFreqCalculator extends AbstractItemValueCalculator {

	protected IOption optSamplingFreq;
	protected IInputSocket fCLK;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource ip2 = this.getItem().getOption().getPeers();

		fCLK = ip2.getInputSocket(IP2TRJConstants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(fCLK);
		
		optSamplingFreq = ip2.getOption(IP2TRJConstants.OPTION_SAMPLE_CLOCK);
		registerCalculateTrigger(optSamplingFreq);
	}

	@Override
	protected void calculateInput() {
		String clkSelect = optSamplingFreq.getSelection().getId();
		// Any selection id containing FCLK checks the fCLK socket; every other id clears the
		// issue.
		if (clkSelect.contains(IP2TRJConstants.INPUTSOCKET_FCLK)) {
			setIssue(checkIssue(fCLK));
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
		setActualInput(doubleToString(getClockValue() / 1000.0, RoundingMode.HALF_UP, 3));
	}
	
	private double getClockValue(){
		String clkSelect = optSamplingFreq.getSelection().getId();
		double value = 0.0;
		switch (clkSelect) {
		case "FCLK1":
			value = (Double) fCLK.getValue();
			break;
		case "FCLK8":
			value = (Double) fCLK.getValue() / 8.0;
			break;
		case "FCLK32":
			// Example: fCLK 32000.0 with FCLK32 gives 1000.0, shown as 1.0 after the division by
			// 1000; unlisted ids give 0.0.
			value = (Double) fCLK.getValue() / 32.0;
			break;
		default:
			value = 0.0;
			break;
		}
		return value;
	}

}
