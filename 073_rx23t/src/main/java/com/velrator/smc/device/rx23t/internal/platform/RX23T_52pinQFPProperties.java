package com.velrator.smc.device.rx23t.internal.platform;

import com.velrator.smc.device.rx23t.platform.RX23TConstants;

/** RX23T_52pinQFP device specific properties class */
public class RX23T_52pinQFPProperties extends RX23T_Properties
{
	/**
	 * Default serialization UID
	 */
	private static final long serialVersionUID = 110925572402524311L;
	
	/**
	 * Shared keys are filled by the super constructor first; these puts add per-package entries,
	 * all stored as strings.
	 */
	public RX23T_52pinQFPProperties()
	{
		// Core type, toolchain and package path come from RX23T_Properties
		put(RX23TConstants.PROPERTY_PIN_COUNT, "52");
		put(RX23TConstants.PROPERTY_PACKAGE_NAME, "PLQP0052JA-B");
		put(RX23TConstants.PROPERTY_PACKAGE_TYPE, "QFP");
		
	}
}
