/*
 * Turns a wait time in microseconds, defaultWait (20 unless set), into either a display text or an
 * ICLK register count, depending on the tag key.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class WAITTagValCalculator extends AbstractTagValueCalculator {
	
	protected int defaultWait;


	public WAITTagValCalculator() {
		defaultWait = 20;
	}

	public int getDefaultWait() {
		return defaultWait;
	}

	public void setDefaultWait(int defaultWait) {
		this.defaultWait = defaultWait;
	}
	
	@Override
	public String getValue() {

		// Socket
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		
		double pclkb = (double)source.getInputSocket(AFEConstants.INPUT_PCLK).getValue();

		// Hz to MHz
		pclkb /= 1000000.0;
		
		// Below 1 MHz the wait time is stretched in proportion to the PCLKB period
		int wait = pclkb < 1.0 ? (int) Math.ceil(defaultWait / pclkb) : defaultWait;


		// Example: a PCLKB of 500 kHz gives 0.5 MHz, so wait is ceil(20 / 0.5) = 40, and a key
		// containing WAIT_TIME returns 40us. At 1 MHz or more the wait stays at 20.
		if (getTag().getKey().contains("WAIT_TIME")) { //$NON-NLS-1$
			return String.valueOf(wait) + "us";
		}

		
		// Clock
		double iclk = (double) source.getInputSocket(AFEConstants.INPUT_SOCKET_ICLK).getValue();
		iclk /= 1000000.0;

		// Calculation
		int regVal = (int)Math.ceil(((wait*iclk) + 1) / 5.0);

		// Uses the VBIAS rounding with wait in place of 20: a 40 us wait at 32 MHz gives (1280 +
		// 1) / 5 = 256.2, rounded up to 257 and formatted as 0101.
		return String.format(Locale.ENGLISH, "%04X",regVal); //$NON-NLS-1$
	}
}
