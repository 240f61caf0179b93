/*
 * Computes a wait count from the iclk input socket and returns it as a 4-digit uppercase hex
 * string. It returns "0" when there is no iclk socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCSUBSTPWTCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket ipIclk;
		String substpwt = "0";

		ipIclk = optionSource.getInputSocket("iclk");
		if (null != ipIclk) {
			Double iclk = (Double) ipIclk.getValue();

			iclk = iclk / 1000.0;

			// Example: a socket value of 32000 gives iclk 32, then 0.152587890625*32+1 =
			// 5.8828125, /5 = 1.1765625, ceil 2, formatted "0002".
			int intSubStpwt = (int) Math.ceil((0.152587890625
					/ (1.0 / iclk) + 1.0) / 5.0);

			substpwt = String.format("%04X", intSubStpwt);
		}
		return substpwt;
	}
}
