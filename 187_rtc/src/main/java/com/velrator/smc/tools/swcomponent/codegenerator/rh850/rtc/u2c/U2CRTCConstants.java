/*
 * Holds the U2C RTC binding ID; the private constructor throws, so no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2c;

public final class U2CRTCConstants
{
	private U2CRTCConstants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");

	}

	public static final String BINID_RTC = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.rtc.u2c";

}
