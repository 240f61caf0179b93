/*
 * Holds the U2A RTC binding ID; the private constructor throws, so no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2a;

public final class U2ARTCConstants
{
	private U2ARTCConstants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");

	}
	
	public static final String BINID_RTC = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.rtc.u2a";
	
}
