package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kh;

/**
 * The class describes the RTC binding id in order to identify and support multiple derivative devices.
 */
public final class F1KHRTCConstants {

    /**
     * RTC binding id.
     */
	public static final String BINID_RTC = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.rtc.f1kh";

	/**
	 * This throws even when reached by reflection, so the class only ever supplies its constant.
	 */
	private F1KHRTCConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
