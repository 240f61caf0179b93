/*
 * Computes a wait count for a code-generation tag and returns it as four uppercase hex digits. The
 * count comes from the CountingClockI frequency in MHz via ceil((period * MHz + 1) / 5), with
 * period 1 for the DISCHARGE_WAITCNT tag and period 5 for any other tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class WaitTimeTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// The 16 MHz default stays when the socket value is null or zero. With it, discharge is
		// ceil(17/5) = 4, giving "0004", and stable is ceil(81/5) = 17, giving "0011".
		double iclk = 16;
		String tagId = getTag().getId();
		IAllocatableOptionSource allocaOptionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IInputSocket inputIClock = allocaOptionSource.getInputSocket("CountingClockI"); //$NON-NLS-1$

		if (inputIClock.getValue() != null) {
			Double frequency = (Double) inputIClock.getValue();
			if (Double.compare(frequency, 0d) != 0) {
				// Divides the Double value by 1,000,000, so 32000000 gives 32; discharge then
				// becomes ceil(33/5) = 7 and stable becomes ceil(161/5) = 33, giving "0021".
				iclk = (frequency / 1000000);
			}
		}

		// wait count = ceil((period * iclk[MHz] + 1) / 5)
		int disChargeCnt = Double.valueOf(Math.ceil((1 * iclk + 1) / 5)).intValue();
		int stableCnt = Double.valueOf(Math.ceil((5 * iclk + 1) / 5)).intValue();
		// The tag match ignores case, and every other tag ID falls through to the stable count.
		if ("DISCHARGE_WAITCNT".equalsIgnoreCase(tagId)) { //$NON-NLS-1$
			return String.format(Locale.ENGLISH, "%04X", disChargeCnt); //$NON-NLS-1$
		}

		return String.format(Locale.ENGLISH, "%04X", stableCnt); //$NON-NLS-1$
	}

}
