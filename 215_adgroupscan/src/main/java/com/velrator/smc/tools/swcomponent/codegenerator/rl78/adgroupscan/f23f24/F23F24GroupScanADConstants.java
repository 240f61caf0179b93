/*
 * Holds the binding id, the two device group names compared against the platform group, and the
 * pin counts used to choose which options get masked; the private constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24;

public class F23F24GroupScanADConstants{
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24";
	public static final String RL78F23 = "RL78F23";
	public static final String RL78F24 = "RL78F24";

	public static final int PIN_COUNT_32 = 32;
	public static final int PIN_COUNT_48 = 48;
	public static final int PIN_COUNT_64 = 64;
	public static final int PIN_COUNT_80 = 80;
	public static final int PIN_COUNT_100 = 100;

	private F23F24GroupScanADConstants(){
	}
}
