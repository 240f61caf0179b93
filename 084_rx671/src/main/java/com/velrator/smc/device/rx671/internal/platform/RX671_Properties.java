/*
 * Builds the string map shared by every package variant, holding toolchains, resource path, core
 * type and floating-point settings; subclasses then add package keys.
 */
package com.velrator.smc.device.rx671.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_Properties extends HashMap<String, String> {
	private static final long serialVersionUID = -6156691216172457442L;

	public RX671_Properties(){
		super();
		// Holds three identifiers joined by ';', so a reader must split on that character to get
		// each one.
		put(RX671Constants.propertyToolchain,"com.velrator.smc.toolchain.rxc"+
											".toolchain.rxc;"+
											"com.velrator.smc.toolchain.gccrx"+
											".toolchain.gccrx;"+
											"com.velrator.smc.toolchain.iccrx"+
											".toolchain.iccrx");
		put(RX671Constants.propertyPackagePath,"resources/devices/RX671/");
		put(RX671Constants.PROPERTY_MCU_CORE_TYPE,"RXv3");
		put(RX671Constants.PROPERTY_FLOATING_POINT_FORMAT,"DP"); // double precision
		put(RX671Constants.PROPERTY_DOUBLE_PRECISION_FPU,"true");
	}
}
