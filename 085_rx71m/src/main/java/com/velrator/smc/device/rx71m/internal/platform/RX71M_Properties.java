/*
 * Provides a string map holding the entries common to every RX71M package variant; each subclass
 * constructor adds its package-specific keys once this constructor has finished.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_Properties extends HashMap<String,String> {

	private static final long serialVersionUID = -676663329712068378L;

	public RX71M_Properties() {

		// The toolchain value is one string of three identifiers joined by semicolons, with no
		// trailing separator.
		this.put(RX71MConstants.propertyToolchain, 
				"com.velrator.smc.toolchain.rxc.toolchain.rxc;"
				+ "com.velrator.smc.toolchain.gccrx.toolchain.gccrx;"
				+ "com.velrator.smc.toolchain.iccrx.toolchain.iccrx"
				); 
		// The package path is relative and ends with a slash.
		this.put(RX71MConstants.propertyPackagePath, 
				"resources/devices/RX71M/");
		this.put(RX71MConstants.PROPERTY_MCU_CORE_TYPE, 
				"RXv2"); 

	}


}
