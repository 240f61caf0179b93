package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130;

public class RX130Constants {

	/**
	 * Not instantiable; holds only static constants.
	 */
	private RX130Constants() {

		// the private construction for constants class.
	}

	/**
	 * Returned by RX130CMPB.getBindingId.
	 */
	public static final String CMPBBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.cmpb.ip1.rx130";

}
