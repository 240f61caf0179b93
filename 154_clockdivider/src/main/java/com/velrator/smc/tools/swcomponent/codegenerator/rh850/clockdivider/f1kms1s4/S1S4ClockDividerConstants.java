/*
 * Holds the binding identifiers that the S1S4 TAUB and TAUD clock divider components return from
 * getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4;

/**
 * The S1S4ClockDividerConstants class defines all used constants.
 */
public class S1S4ClockDividerConstants
{
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.binding.f1kms1s4.taub";
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.binding.f1kms1s4.taud";

	/**
	 * The private constructor throws, so the class cannot be instantiated, not even through
	 * reflection.
	 */
	private S1S4ClockDividerConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
