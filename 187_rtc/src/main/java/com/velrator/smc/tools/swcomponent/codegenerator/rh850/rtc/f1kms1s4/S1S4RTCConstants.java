package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kms1s4;

/**
 * The class describes the RTC binding id in order to identify and support multiple derivative devices.
 */
public final class S1S4RTCConstants {

    /**
     * RTC binding id.
     */
	public static final String BINID_RTC = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.rtc.f1kms1s4";

	/**
	 * This throws even when reached by reflection, so the class only ever supplies its constant.
	 */
	private S1S4RTCConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
