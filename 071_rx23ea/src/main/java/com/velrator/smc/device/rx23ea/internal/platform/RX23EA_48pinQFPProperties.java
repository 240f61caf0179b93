package com.velrator.smc.device.rx23ea.internal.platform;

import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_PIN_COUNT;

/**
 * Sets the same three keys as the 40-pin class, with its own values. None of these keys is also a
 * parent default, so no default is overwritten.
 */
public class RX23EA_48pinQFPProperties extends RX23EA_Properties {

	private static final long serialVersionUID = 2383783089247575296L;
	
	/**
	 * Initialization of the properties map for 48-pin QFP
	 */
	public RX23EA_48pinQFPProperties() {
		
		// Call parent constructor for initialization of default values
		super();
		
		// Put each property with its value to the HashMap
		put(PROPERTY_PIN_COUNT, "48");
		put(PROPERTY_PACKAGE_NAME, "PLQP0048KB-B");
		put(PROPERTY_PACKAGE_TYPE, "QFP");
	}
	
}
