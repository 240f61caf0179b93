/*
 * Computes a DA wait tag value from the tag allocatable's PCLKB and ICLKClock input sockets. The
 * result is either a time in microseconds or a four-digit hex register count.
 */
package com.velrator.smc.swc.cg.da.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class WAITTagValCalculator extends AbstractTagValueCalculator {

	protected int defaultWait = 400;

	public int getDefaultWait() {
		return defaultWait;
	}

	public void setDefaultWait(int defaultWait) {
		this.defaultWait = defaultWait;
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket pclkbSocket = source.getInputSocket("PCLKB");

		double pclkb = (Double) pclkbSocket.getValue();
		pclkb = pclkb / 1000000;
		// Scale the wait up when PCLKB is below 1 MHz
		int wait = defaultWait;
		if (pclkb < 1.0) {
			// Below 1 MHz the wait grows inversely; PCLKB 0.5 with the default 400 gives 800.
			wait = (int) Math.ceil(defaultWait / pclkb);
		}

		// Keys containing WAIT_TIME get the time text, for example "400us", and other keys get the
		// register count.
		if (this.getTag().getKey().contains("WAIT_TIME")) {
			return String.valueOf(wait) + "us";
		}

		IInputSocket iclkSocket = source.getInputSocket("ICLKClock");
		double iclk = (Double) iclkSocket.getValue();
		iclk = iclk / 1000000;
		// Example: wait 400 and ICLK 32 give (12800+1)/5 = 2560.2, rounded up to 2561, which
		// formats as "0A01".
		int regVal = (int) (Math.ceil((wait * iclk + 1) / 5));
		return String.format(Locale.ENGLISH, "%04X", regVal);
	}

}
