/*
 * Describes the 64-pin package, adding pin count, package name and type on top of the shared
 * defaults from the superclass.
 */
package com.velrator.smc.device.rx130.internal.platform;

public class RX130_64pinQFPProperties extends RX130_Properties {

	private static final long serialVersionUID = -16804506472779778L;

	public RX130_64pinQFPProperties() {	
	    this.put("PinCount", "64");
	    this.put("PackageName", "PLQP0064KB-C");
	    this.put("PackageType", "QFP");
	}
}
