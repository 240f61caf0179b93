package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4;

/**
 * Binding ids of the input pulse interval components.
 *
 */
public class S1S4InputpulseintervalConstants {
	/**
	 * The binding id of the TAUB component
	 */
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.f1kms1s4";
	/**
	 * TAUD and TAUJ components each need their own binding id.
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.taud.ip1.f1kms1s4";
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.tauj.ip1.f1kms1s4";
	/**
	 * Cannot create objects of <code>S1S4InputpulseintervalConstants</code>.
	 * This is a utility class with static members.
	 */
	private S1S4InputpulseintervalConstants() {
		// Throwing here stops the class from being instantiated, even by reflection.
		throw new IllegalAccessError("Utility class");
	}

}
