/*
 * Holds the binding id string that S1S4OSTM returns from getBindingId. The private constructor
 * prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1km;

public class S1S4OSTMConstants {
	public static final String F1KM_OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1km.bindings";

	private S1S4OSTMConstants() {
	}
}
