/*
 * Holds the string ids shared by the RX651 SPI mode classes: binding ids, the group interrupt type
 * and the tag ids for the group numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

/**
 * Define some constants for module
 */
public final class RX651SPIModeConstants
{
	public final static String RSPI_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651";
	public final static String RSPICMD_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx651";


	public final static String GROUP_INTTYPE = "GroupAL0";

	public final static String SPEI_GRPNO = "SPEIGrpNo";
	public final static String SPII_GRPNO = "SPIIGrpNo";

	//Forbid to use this default constructor
	private RX651SPIModeConstants()
	{
		// Throwing also stops instantiation through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
