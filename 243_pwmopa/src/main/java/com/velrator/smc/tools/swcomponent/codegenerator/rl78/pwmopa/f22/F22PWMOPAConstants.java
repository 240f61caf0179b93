/*
 * Holds the F22 binding id, the 24, 32 and 48 pin counts, and the async binding id that the
 * problem checker handles specially.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22;

public class F22PWMOPAConstants {

	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22";

	public static final int PIN_COUNT_24 = 24;

	public static final int PIN_COUNT_32 = 32;

	public static final int PIN_COUNT_48 = 48;

	public static final String ASYN_BINDING_CUTOFF_SOURCE_INTP0 = "CutoffSourceINTP0Asyn";

	private F22PWMOPAConstants() {

	}

}
