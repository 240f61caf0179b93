package com.velrator.smc.device.rx23t.internal.platform;

import com.velrator.smc.device.rx23t.platform.RX23TConstants;

/** RX23T_48pinQFP device specific properties class */
public class RX23T_48pinQFPProperties extends RX23T_Properties
{
	/**
	 * Default serialization UID
	 */
	private static final long serialVersionUID = 110439424388215L;
	
	/**
	 * The base constructor runs first, so any key put here replaces the shared value rather than
	 * being overwritten.
	 */
	public RX23T_48pinQFPProperties()
	{
		// Core type, toolchain and package path come from RX23T_Properties
		put(RX23TConstants.PROPERTY_PIN_COUNT, "48");
		put(RX23TConstants.PROPERTY_PACKAGE_NAME, "PLQP0048KB-B");
		put(RX23TConstants.PROPERTY_PACKAGE_TYPE, "QFP");
		
	}
}
