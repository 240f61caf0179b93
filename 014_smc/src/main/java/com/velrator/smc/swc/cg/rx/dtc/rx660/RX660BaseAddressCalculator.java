/*
 * Sets the inherited base-address range to 0x0 through 0x0001FC00, with hex text for the maximum
 * and decimal strings for both bounds.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

public class RX660BaseAddressCalculator extends BaseAddressCalculator {
	@Override
	protected void updateInputRange() {
		min = 0x0;
		max = 0x0001FC00L;
		strOut = "0x0001FC00";
		sMax = String.valueOf(max);
		sMin = String.valueOf(min);
	}
}
