/*
 * Holds the binding ids that select the TAUB and TAUD clock divider components on F1KH. The class
 * only carries constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kh;

public class F1KHClockDividerConstants {

	/** Binding id of TAUB clock divider component */
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1"
			+ ".binding.f1kh.taub";
	
	/**
	 * Binding id of the TAUD clock divider component, which F1KHTAUDClockDivider returns from
	 * getBindingId.
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1"
	+ ".binding.f1kh.taud";

	private F1KHClockDividerConstants() {
		// Throwing here makes even reflective instantiation fail.
		throw new IllegalAccessError("Utility class");
	}

}
