package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

/**
 * Device names, the platform property key and pin counts used by F23F24ExtEvtCount. The private
 * constructor prevents instances.
 */
public class F23F24ExtEvtCountConstant {

	private F23F24ExtEvtCountConstant() {

	}
	/**
	 * The binding ID of f23f24.
	 */
	public final static String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24";

	/**
	 * Device name
	 */
	public final static String RL78F23 = "RL78F23";

	/**
	 * Device name
	 */
	public final static String RL78F24 = "RL78F24";

	/**
	 * property "PackagePath"
	 */
	public final static String PACKAGE_PATH = "PackagePath";

	/**
	 * 32-pin count
	 */
	public final static int PIN_COUNT_32 = 32;

	/**
	 * 48-pin count
	 */
	public final static int PIN_COUNT_48 = 48;

	/**
	 * 64-pin count
	 */
	public final static int PIN_COUNT_64 = 64;

	/**
	 * 80-pin count
	 */
	public final static int PIN_COUNT_80 = 80;

	/**
	 * 100-pin count
	 */
	public final static int PIN_COUNT_100 = 100;

}
