/*
 * Holds the binding id string that F1KHOSTM returns from getBindingId. The private constructor
 * prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh;

public class F1KHOSTMConstants {
	public static final String F1KH_OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh.bindings";

	private F1KHOSTMConstants() {
	}
}
