package com.velrator.smc.device.rx24t.internal.platform;

public class RX24T_64pinQFPProperties extends RX24T_Properties {

	/**
	 * SVUID for RX24T 64 Pin Properties
	 */
	private static final long serialVersionUID = -1610190841741526L;

	/*
	 * Names must match RX24TConstants
	 */
	public RX24T_64pinQFPProperties() {
		super();
		// Runs after super(), so a base key put here would replace its value.
		put("PinCount", "64");
		put("PackageName", "PLQP0064KB-C");
		put("PackageType", "QFP");
	}

}
