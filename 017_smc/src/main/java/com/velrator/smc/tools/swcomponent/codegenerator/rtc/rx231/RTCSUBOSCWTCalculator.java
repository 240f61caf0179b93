/*
 * Computes a wait count from the iclk input socket and returns it as an 8-digit uppercase hex
 * string. It returns "0" when there is no iclk socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCSUBOSCWTCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket ipIclk;
		String suboswc = "0";

		ipIclk = optionSource.getInputSocket("iclk");
		if (null != ipIclk) {
			Double iclk = (Double) ipIclk.getValue();

			iclk = iclk / 1000.0;

			// Dividing by 1/iclk equals multiplying by iclk. Example: a socket value of 32000
			// gives iclk 32, then 500*32+1 = 16001, /5 = 3200.2, ceil 3201, formatted "00000C81".
			int suboscwt = (int) Math.ceil((500.0 / (1.0 / iclk) + 1.0) / 5.0);

			suboswc = String.format("%08X", suboscwt);
		}
		return suboswc;
	}
}
