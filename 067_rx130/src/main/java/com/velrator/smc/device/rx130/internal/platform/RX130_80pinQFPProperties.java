/*
 * Describes the 80-pin package, adding pin count, package name and type on top of the shared
 * defaults from the superclass.
 */
package com.velrator.smc.device.rx130.internal.platform;

public class RX130_80pinQFPProperties extends RX130_Properties {

	private static final long serialVersionUID = -2842139865541871240L;

	public RX130_80pinQFPProperties() {	
	    this.put("PinCount", "80");
	    this.put("PackageName", "PLQP0080KB-B");
	    this.put("PackageType", "QFP");
	}
}
