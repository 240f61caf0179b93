/*
 * Binding ids for the RX130 SPI mode and its command child, returned by their getBindingId
 * methods. The private constructor throws, so no instance can be created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130;

public final class RX130SPIModeConstants {
	
	public static final String RSPI_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130";
	public static final String RSPICMD_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx130";
	
	private RX130SPIModeConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
