/*
 * Adds the 48-pin QFP package's pin count, name and type to the shared RX261 properties set by the
 * superclass constructor.
 */
package com.velrator.smc.device.rx261.internal.platform;

public class RX261_48pinQFPProperties extends RX261_Properties {

	
	private static final long serialVersionUID = -3914186621201091552L;


	public RX261_48pinQFPProperties() {
		put("PinCount", "48");
		put("PackageName", "PLQP0048KB-B"); //$NON-NLS-1$
		put("PackageType", "QFP");
	}

}
