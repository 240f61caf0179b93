/*
 * Computes the RTC item's displayed frequency from the fIH input clock divided by the selected
 * clock divider. Triggers on the clock source, the divider and the fIH socket are registered
 * first. Each recalculation records any fIH issue and, only when there is none, divides the socket
 * value by the divider and by 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockfIHValueCalculator extends AbstractItemValueCalculator {
	private IInputSocket fIHClock;
	/**
	 * Set in registerCalculateTriggers and read in calculateActualInput, so triggers must be
	 * registered before any calculation runs.
	 */
	protected IOption clockDivider;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers(); 
		//source clock
		IOption clockSource = source.getOption(RTCConstants.OPT_CLOCKSOURCE);
		registerCalculateTrigger(clockSource);
		//clock divider
		clockDivider = source.getOption(RTCConstants.OPT_CLOCKDIVIDER);
		registerCalculateTrigger(clockDivider);
		fIHClock = source.getInputSocket(RTCConstants.FIH);
		registerCalculateTrigger(fIHClock);
	}
	
	protected void calculateInput() {
		setIssue(checkIssue(fIHClock));
	}

	protected void calculateRegisterValue() {

	}

	protected void calculateActualInput() {
		// frequency
		double actualInput = 0.0;
		// clock divider
		double divider = Double.parseDouble(clockDivider.getSelection().getInput());
		// The divider is parsed before this check, so a non-numeric divider input throws
		// NumberFormatException even when fIH has an issue.
		if(checkIssue(fIHClock) == null) {
			// clock frequency
			double clock = (double) fIHClock.getValue();
			// Example: socket value 4000000 and divider 2 give 4000000 / 2 / 1000 = 2000; with an
			// issue the result stays 0.0.
			actualInput = (clock / divider) / 1000;
		}
		setActualInput(doubleToString(actualInput,RoundingMode.HALF_UP,3));
	}

}
