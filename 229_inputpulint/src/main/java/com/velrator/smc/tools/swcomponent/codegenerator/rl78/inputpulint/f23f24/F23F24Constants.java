/*
 * Holds shared constants for the RL78F23/F24 input pulse interval component. These are the binding
 * id, the device name fragments matched against the platform package path, the platform property
 * key for that path, and the supported pin counts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

public class F23F24Constants
{
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24";
	
	public static final String RL78F23 = "RL78F23";
	
	public static final String RL78F24 = "RL78F24";
	
	//路径名
	public static final String PACKAGE_PATH = "PackagePath";
	
	public static final int PIN_COUNT_32 = 32;
	
	public static final int PIN_COUNT_48 = 48;
	
	public static final int PIN_COUNT_64 = 64;
	
	public static final int PIN_COUNT_80 = 80;
	
	public static final int PIN_COUNT_100 = 100;

	// 私有构造，不可实例化
	private F23F24Constants()
	{

	}
}
