package com.velrator.smc.device.rx23t.internal.platform;

import com.velrator.smc.device.rx23t.platform.RX23TConstants;

/** RX23T_64pinQFP device specific properties class */
public class RX23T_64pinQFPProperties extends RX23T_Properties
{
	/**
	 * Default serialization UID
	 */
	private static final long serialVersionUID = 2613490841741526L;

	/**
	 * All three packages share type "QFP"; only pin count and package name differ between them,
	 * and pin count stays text.
	 */
	public RX23T_64pinQFPProperties()
	{
		// Core type, toolchain and package path come from RX23T_Properties
		put(RX23TConstants.PROPERTY_PIN_COUNT, "64");
		put(RX23TConstants.PROPERTY_PACKAGE_NAME, "PLQP0064KB-C");
		put(RX23TConstants.PROPERTY_PACKAGE_TYPE, "QFP");

	}
}
