package com.velrator.smc.device.rx24t.internal.platform;

public class RX24T_80pinQFPProperties extends RX24T_Properties {

	/**
	 * SVUID for RX24T 80 Pin Properties
	 */
	private static final long serialVersionUID = 126239424388210015L;

	/*
	 * Names must match RX24TConstants
	 */
	public RX24T_80pinQFPProperties() {
		super();
		// Must equal RX24TConstants.PROPERTY_PIN_COUNT exactly, or lookups by that constant miss.
		put("PinCount", "80");
		put("PackageName", "PLQP0080KB-B");
		put("PackageType", "QFP");
	}
}
