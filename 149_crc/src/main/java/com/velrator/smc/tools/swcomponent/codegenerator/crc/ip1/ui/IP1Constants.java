/*
 * Holds the fixed choice lists for a CRC settings page: polynomial names, LSB or MSB bit order,
 * and hex initial values of 8, 16 and 32 bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.ui;

public final class IP1Constants {
	protected static final String[] VALS_POLY = new String[] {"CRC_8", "CRC_16", "CRC_CCITT", "CRC_32", "CRC_32C"};
	protected static final String[] VALS_BITORD = new String[] {"LSB", "MSB"};
	protected static final String[] VALS_INITVAL = new String[] {"0x00", "0xFF", "0x0000", "0xFFFF", "0x00000000", "0xFFFFFFFF"};
	
	private IP1Constants() {
		// Do-nothing
	}
}
