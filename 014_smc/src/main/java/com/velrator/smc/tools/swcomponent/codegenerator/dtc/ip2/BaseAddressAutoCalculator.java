/*
 * Base address check whose upper bound scales with the platform RAM size instead of the fixed
 * group table.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import java.util.Locale;

public class BaseAddressAutoCalculator extends BaseAddressCalculator {

	@Override
	protected void updateInputRange() {
		min = 0;
		// Example: ramSize 64 gives max 63 * 1024 = 64512 and strOut 0x0000FC00.
		max = (ramSize - 1) * 1024L;
		strOut = "0x" + String.format(Locale.ENGLISH, "%08X", max);
	}
	

}
