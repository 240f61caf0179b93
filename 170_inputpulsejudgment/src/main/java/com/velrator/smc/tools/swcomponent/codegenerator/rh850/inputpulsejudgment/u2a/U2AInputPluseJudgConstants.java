/*
 * Holds the binding id returned by U2ATAUDInputPulseJudgment.getBindingId. The private constructor
 * throws, so any attempt to instantiate the class fails.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

/**
 * Input pulse judgment used for global constants
 */
public class U2AInputPluseJudgConstants {

	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputplusejudg.u2a.taud";

	private U2AInputPluseJudgConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
