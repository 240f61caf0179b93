/*
 * Holds a single binding id string. The private constructor throws, so the class cannot be
 * instantiated, even by reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

public class U2CInputPluseJudgConstants {
	
	private U2CInputPluseJudgConstants() {
		throw new IllegalAccessError("Utility class");
	}
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputplusejudg.u2c.taud";

}
