package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g22;

/**
 * G22 RTC的ID号
 */
public final class G22RTCConstants {
	/**完整的RTC binding class名称简称ID号*/
	public static final String RTC_IP1BINDING_G22 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.g22";
}
