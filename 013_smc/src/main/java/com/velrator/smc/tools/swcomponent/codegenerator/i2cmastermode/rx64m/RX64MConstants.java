/*
 * Holds the two binding id strings for this device, one for the I2C module and one for the SCI
 * module. The private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m;

public final class RX64MConstants {
	
	public static final String I2CBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.rx64m";
	public static final String SCIBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.rx64m";
	
	private RX64MConstants(){
		
	}

}
