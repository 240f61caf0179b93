/*
 * Produces a four-digit uppercase hex wait count for the "t200nsWait" or "t4800nsWait" tag from
 * the ICLK frequency in MHz, and returns "0" for any other tag id. If the socket value is null or
 * zero, the code uses a default of 32 MHz. Both counts are always computed before the tag id picks
 * one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class WaitTimeValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		double iclk = 32;
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);		
		IInputSocket inputSocketClockI = source.getInputSocket("CountingClockI");
		if (inputSocketClockI.getValue() != null) {
			final Double frequency = (Double) inputSocketClockI.getValue();
			if (Double.compare(frequency,0) != 0){
				iclk = frequency / 1000000.0;
			}
		}
		// count = ceil((ICLK cycles in the interval + 1) / 5). At 32 MHz, 200 ns gives (6.4 + 1) /
		// 5 = 1.48, so 2 and "0002"; 4800 ns gives (153.6 + 1) / 5 = 30.92, so 31 and "001F".
		int wait200ns = Double.valueOf(Math
				.ceil((iclk * 200 / 1000 + 1) / 5)).intValue();
		int wait4800ns = Double.valueOf(Math
				.ceil((iclk * 4800 / 1000 + 1) / 5)).intValue();
		String regValue200ns = String.format(Locale.ENGLISH,"%04X", wait200ns );
		String regValue4800ns = String.format(Locale.ENGLISH,"%04X", wait4800ns );
		if("t200nsWait".equalsIgnoreCase(getTag().getId())){
			return regValue200ns;
		} else if("t4800nsWait".equalsIgnoreCase(getTag().getId())){
			return regValue4800ns;
		} else return "0";
	}
}
