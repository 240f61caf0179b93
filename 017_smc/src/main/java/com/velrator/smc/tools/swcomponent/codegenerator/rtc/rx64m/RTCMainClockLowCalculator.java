/*
 * Computes the lower 16 bits of the same forced main-clock count: "cacmclk" divided by 128, minus
 * one, truncated to a long, then masked and printed as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCMainClockLowCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Double mclk =(Double) optionSource.getInputSocket("cacmclk").getValue();
		Long rtcMainForcedClockFreq =(long) (mclk /128.0 - 1);
		// For 12000000 the count is 93749 (0x16E35), so this yields "6E35".
		Long rtcMainForcedClockFreqLow = rtcMainForcedClockFreq & 0xFFFF;

		return String.format(Locale.ENGLISH, "%04X", rtcMainForcedClockFreqLow);
	}

}
