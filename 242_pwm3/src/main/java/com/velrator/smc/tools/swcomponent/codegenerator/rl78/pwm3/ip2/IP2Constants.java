/*
 * Holds the string identifiers for the PWM3 IP2 code: the extended complementary PWM setting id,
 * the PWM3 type name, and a filter-mode option id and item id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2;

public class IP2Constants {

	private IP2Constants() {

		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String IP2_EXTENDED_COMPLEMENTARY_PWM_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm";

	public static final String TYPE_PWM3_PHASE = "PWM3";
	
	public static final String OPTION_FILTER_MODE = "FilterMode";
	public static final String ITEM_MODE_EXTENDED_COMPLEMENTARY_PWM = "extendedComplementaryPWM";
}
