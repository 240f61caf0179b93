/*
 * Holds the F22 binding id, the platform property key read for the package path, and pin counts
 * that are compared with the platform's pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

public class F22ExtEvtCountConstant {

	/**
	 * Binding Id.
	 */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.tau";
	public static final String PACKAGE_PATH = "PackagePath";
	public static final int PIN_COUNT_32 = 32;
	public static final int PIN_COUNT_24 = 24;
	public static final int PIN_COUNT_48 = 48;

}
