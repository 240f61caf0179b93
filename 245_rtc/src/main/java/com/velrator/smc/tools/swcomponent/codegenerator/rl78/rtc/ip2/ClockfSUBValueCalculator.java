/*
 * Computes the RTC item's displayed frequency straight from the fSUB input clock, with no divider.
 * It triggers on the clock source option and the fSUB socket, records any fSUB issue, and when
 * there is none divides the socket value by 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockfSUBValueCalculator extends AbstractItemValueCalculator {
	private IInputSocket fSUBClock;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers(); 
		//source clock
		IOption clockSource = source.getOption(RTCConstants.OPT_CLOCKSOURCE);
		registerCalculateTrigger(clockSource);
		fSUBClock = source.getInputSocket(RTCConstants.FSUB);
		registerCalculateTrigger(fSUBClock);
	}
	
	protected void calculateInput() {
		setIssue(checkIssue(fSUBClock));
	}

	protected void calculateRegisterValue() {

	}

	protected void calculateActualInput() {
		// frequency
		double actualInput = 0.0;
		if(checkIssue(fSUBClock) == null) {
			// clock fSUB
			double clock = (double) fSUBClock.getValue();
			// Example: a socket value of 32768 gives 32.768; if checkIssue reports an issue, the
			// value stays 0.0 before formatting.
			actualInput = clock / 1000;
		}
		setActualInput(doubleToString(actualInput,RoundingMode.HALF_UP,3));
	}

}
