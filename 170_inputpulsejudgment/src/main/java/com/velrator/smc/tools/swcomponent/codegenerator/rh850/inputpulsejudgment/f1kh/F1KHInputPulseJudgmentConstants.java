package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh;

/**
 * The Class F1KHInputPulseJudgmentConstants.
 */
public final class F1KHInputPulseJudgmentConstants {

	/**
	 * Binding id of the TAUB block.
	 */
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.taub.f1kh.ip1";

	/**
	 * Binding id of the TAUD block.
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.taud.f1kh.ip1";
	/**
	 * Prevents instantiation of this utility class.
	 * 
	 */
	private F1KHInputPulseJudgmentConstants() {
		// Throwing here also stops instantiation through reflection, not only construction from
		// outside the class.
		throw new IllegalAccessError("Utility class");
	}
}
