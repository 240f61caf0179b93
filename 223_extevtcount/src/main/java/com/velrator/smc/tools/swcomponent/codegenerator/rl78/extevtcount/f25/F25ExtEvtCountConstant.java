/*
 * Holds shared constants: the binding id, the device name searched for in the platform's
 * package-path property, that property's key, and pin count values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

public class F25ExtEvtCountConstant {
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.tau";
	
	public static final String RL78F25 = "RL78F25";
	public static final String PACKAGE_PATH="PackagePath";
	
	public static final int PIN_COUNT_48 = 48;
	public static final int PIN_COUNT_64 = 64;
	public static final int PIN_COUNT_80 = 80;
	public static final int PIN_COUNT_100 = 100;
}
