/*
 * Describes the 48-pin package, adding pin count, package name and type on top of the shared
 * defaults from the superclass.
 */
package com.velrator.smc.device.rx130.internal.platform;

public class RX130_48pinQFPProperties extends RX130_Properties {

	private static final long serialVersionUID = -7091351642419701387L;

	public RX130_48pinQFPProperties() {	
	    this.put("PinCount", "48");
	    this.put("PackageName", "PWQN0048KB-A");
	    this.put("PackageType", "QFP");
	}
}
