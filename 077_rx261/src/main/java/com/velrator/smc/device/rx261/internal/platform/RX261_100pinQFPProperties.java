/*
 * Adds the 100-pin QFP package's pin count, name and type to the shared RX261 properties, which
 * the superclass constructor has already set.
 */
package com.velrator.smc.device.rx261.internal.platform;

public class RX261_100pinQFPProperties extends RX261_Properties {

	
	private static final long serialVersionUID = -415922504387035581L;


	public RX261_100pinQFPProperties() {
		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-B"); //$NON-NLS-1$
		put("PackageType", "QFP");
	}

}
