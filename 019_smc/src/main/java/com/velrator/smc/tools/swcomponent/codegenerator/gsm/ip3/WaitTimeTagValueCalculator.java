/*
 * Returns a four-digit hex wait count: the discharge count for the "DISCHARGE_WAITCNT" tag, or the
 * stable count for any other tag id. Both come from the ICLK frequency in MHz, which defaults to
 * 16 when the socket value is null or zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class WaitTimeTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		double iclk = 16;
		String tagId=getTag().getId();

		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);		
		IInputSocket inputIClock = source.getInputSocket("CountingClockI");
		if (inputIClock.getValue() != null) {
			final Double frequency = (Double) inputIClock.getValue();
			if (Double.compare(frequency,0) != 0){
				iclk = frequency / 1000000.0;
			}
		}
		// Each count is ceil((iclk × µs + 1) / 5). At 16 MHz, the discharge count is (16 + 1) / 5
		// = 3.4, so 4 and "0004"; the stable count is (80 + 1) / 5 = 16.2, so 17 and "0011".
		int disChargeCnt = Double.valueOf(Math
				.ceil((iclk * 1 + 1) / 5)).intValue();
		int stableCnt = Double.valueOf(Math
				.ceil((iclk * 5 + 1) / 5)).intValue();
		if("DISCHARGE_WAITCNT".equalsIgnoreCase(tagId))
			return String.format(Locale.ENGLISH,"%04X", disChargeCnt );
		else return String.format(Locale.ENGLISH,"%04X", stableCnt );
	}

}
