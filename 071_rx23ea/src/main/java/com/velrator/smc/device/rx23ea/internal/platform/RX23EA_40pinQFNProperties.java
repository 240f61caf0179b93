package com.velrator.smc.device.rx23ea.internal.platform;

import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_PIN_COUNT;

/**
 * Adds the package-specific keys on top of the RX23E-A defaults set by the parent. All values are
 * stored as strings, including the pin count.
 */
public class RX23EA_40pinQFNProperties extends RX23EA_Properties {

	private static final long serialVersionUID = 2527713859471734397L;
	
	/**
	 * Initialization of the properties map for 40-pin QFN
	 */
	public RX23EA_40pinQFNProperties() {
		
		// Call parent constructor for initialization of default values
		super();
		
		// Put each property with its value to the HashMap
		put(PROPERTY_PIN_COUNT, "40");
		put(PROPERTY_PACKAGE_NAME, "PWQN0040KC-A");
		put(PROPERTY_PACKAGE_TYPE, "QFN");
	}
}
