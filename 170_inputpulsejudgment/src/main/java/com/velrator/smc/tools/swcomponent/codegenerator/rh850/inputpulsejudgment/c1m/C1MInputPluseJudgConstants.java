package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m;

/**
 * The Class C1MInputPluseJudgConstants.
 */
public class C1MInputPluseJudgConstants {

	/**
	 * Utility class, not to be instantiated.
	 */
	private C1MInputPluseJudgConstants() {
		// Throwing here makes even reflective construction fail.
		throw new IllegalAccessError("Utility class");
	}

	/**
	 * Returned by C1MTAUDInputPulseJudgment.getBindingId. Its "inputplusejudg" segment differs
	 * from this package's name.
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputplusejudg.c1m.taud";
}
