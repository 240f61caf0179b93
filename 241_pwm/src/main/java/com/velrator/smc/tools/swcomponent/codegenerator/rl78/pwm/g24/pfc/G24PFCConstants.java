/*
 * Holds the PFC binding ID string, the same literal that G24PFC.getBindingId returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc;

public class G24PFCConstants {
	/** 绑定ID */
	public static final String PFC_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tkb3.pfc";

	private G24PFCConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
