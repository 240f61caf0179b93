/*
 * Adds the 64-pin QFP package's pin count, name and type to the shared RX261 properties set by the
 * superclass constructor.
 */
package com.velrator.smc.device.rx261.internal.platform;

public class RX261_64pinQFPProperties extends RX261_Properties {

	
	private static final long serialVersionUID = -6441239773473148368L;


	public RX261_64pinQFPProperties() {
		put("PinCount", "64");
		put("PackageName", "PLQP0064KB-C"); //$NON-NLS-1$
		put("PackageType", "QFP");
	}

}
