/*
 * Computes the upper part of the RTC forced main-clock count from the "cacmclk" input: the value
 * divided by 128, minus one, truncated to a long, with only bit 16 kept, printed as four uppercase
 * hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCMainClockHighCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Double mclk =(Double) optionSource.getInputSocket("cacmclk").getValue();
		Long rtcMainForcedClockFreq =(long)( mclk /128.0 - 1);
		Long rtcMainForcedClockFreqHigh = rtcMainForcedClockFreq >>16;

		// Masking keeps bit 16 alone, so 12000000 gives 93749 (0x16E35) and "0001"; bits above 16
		// are dropped.
		rtcMainForcedClockFreqHigh= rtcMainForcedClockFreqHigh & 0x01;

		return String.format(Locale.ENGLISH, "%04X", rtcMainForcedClockFreqHigh);
	}

}
