/*
 * Describes the 100-pin package, adding pin count, package name and type to the shared defaults
 * the superclass constructor puts first.
 */
package com.velrator.smc.device.rx130.internal.platform;

public class RX130_100pinQFPProperties extends RX130_Properties {

	private static final long serialVersionUID = -442146023177651363L;

	public RX130_100pinQFPProperties() {
		this.put("PinCount", "100");
	    this.put("PackageName", "PLQP0100KB-B");
	    this.put("PackageType", "QFP");
	}
}
