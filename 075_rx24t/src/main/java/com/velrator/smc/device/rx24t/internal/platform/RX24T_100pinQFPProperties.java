package com.velrator.smc.device.rx24t.internal.platform;

public class RX24T_100pinQFPProperties extends RX24T_Properties {

	/**
	 * SVUID for RX24T 100 Pin Properties
	 */
	private static final long serialVersionUID = -4325925572402524311L;

	/*
	 * Names must match RX24TConstants
	 */
	public RX24T_100pinQFPProperties() {
		super();
		// Pin count is kept as the string "100", not as an int.
		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-B");
		put("PackageType", "QFP");
	}
}
