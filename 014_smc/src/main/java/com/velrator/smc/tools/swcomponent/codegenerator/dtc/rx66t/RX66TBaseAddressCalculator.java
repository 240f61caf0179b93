package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

/**
 * <p>
 * DTC Base Address Calculator class for RX66T.
 * </p>
 * 
 */
public class RX66TBaseAddressCalculator extends BaseAddressCalculator {
	/**
	 * Update Input range and output range by the Ram size of the device.
	 */
	@Override
	protected void updateInputRange() {
		// Only a RAM size of exactly 64 takes the lower limit; any other size, zero included, gets
		// 0x1FC00.
		min = 0;
		if (ramSize == 64) {
			max = 0xFC00;
			strOut = "0x0000FC00"; //$NON-NLS-1$
		} else {
			max = 0x1FC00;
			strOut = "0x0001FC00"; //$NON-NLS-1$
		}
		this.sMax = String.valueOf(max);
		this.sMin = String.valueOf(min);
	}
}
