/*
 * Holds the binding id string for the L23 RTC generator; the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.l23;

/**
 * <p>L23RTC定数クラス</p>
 *
 */

public final class L23RTCConstants {
	public final static String RTC_IP1BINDING_L23 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.l23";
	
	private L23RTCConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
