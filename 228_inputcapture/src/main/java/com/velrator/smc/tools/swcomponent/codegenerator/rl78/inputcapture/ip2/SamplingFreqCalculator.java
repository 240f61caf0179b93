/*
 * Computes the displayed sampling frequency for one digital-filter sampling item. It scales the
 * fclkClock input by 1000, then divides it by a fixed 8 or 32, or by the numeric ClockSource
 * selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SamplingFreqCalculator extends AbstractItemValueCalculator {
	
	private IInputSocket fTimerRD;
	private IOption SamplingClock;
	private IOption ClockSource;
	private String itemID;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The item ID captured here later picks the divisor branch in calculateActualInput, and
		// each option or socket registered below triggers a recalculation when it changes.
		itemID = this.getItem().getId();
		IAllocatableOptionSource option =getItem().getOption().getPeers();
		SamplingClock = option.getOption("SamplingClock");
		this.registerCalculateTrigger(SamplingClock);
		fTimerRD = option.getInputSocket("fclkClock");
		this.registerCalculateTrigger(fTimerRD);
		ClockSource = option.getOption("ClockSource");
		this.registerCalculateTrigger(ClockSource);
	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateActualInput() {
		double SamplingClockValue = 0;
		if(this.checkIssue(fTimerRD) == null) {
			double fclk = (double) fTimerRD.getValue();
			// Example: a socket value of 32000000 becomes 32000, and for Sampling8 the result is
			// then 4000.
			fclk = fclk/1000;
			switch(itemID) {
			case "Sampling8":
				SamplingClockValue = fclk/8;
				break;
			case "Sampling32":
				SamplingClockValue = fclk/32;
				break;
			case "SamplingCount":
				// The selected ClockSource input text must parse as a number, otherwise
				// parseDouble throws NumberFormatException.
				double divider = Double.parseDouble(ClockSource.getSelection().getInput());
				SamplingClockValue = fclk/divider;
				break;
			default:
				SamplingClockValue = fclk;
				break;
			}
		}
		// When the socket reports an issue the value stays 0 and is still written, with half-up
		// rounding and a scale of 3.
		this.setActualInput(doubleToString(SamplingClockValue, RoundingMode.HALF_UP, 3));
	}

}
