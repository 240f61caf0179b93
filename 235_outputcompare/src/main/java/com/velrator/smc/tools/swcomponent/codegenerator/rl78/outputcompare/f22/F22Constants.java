/*
 * Holds the string ids used by the F22 output compare component: its binding id and the id of the
 * option that is masked for unit 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

@SuppressWarnings("unused")
public final class F22Constants {

	/** The binding id. */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.f22";
	/** The option id for TRDIOCSlow option. */
	public static final String OPTION_TRDGRCSLOW = "TRDIOCSlow";

	private F22Constants() {
		// The throw also stops creation through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
