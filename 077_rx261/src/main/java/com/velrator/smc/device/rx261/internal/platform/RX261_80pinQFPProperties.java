/*
 * Adds the 80-pin QFP package's pin count, name and type to the shared RX261 properties set by the
 * superclass constructor.
 */
package com.velrator.smc.device.rx261.internal.platform;

public class RX261_80pinQFPProperties extends RX261_Properties {

	
	private static final long serialVersionUID = 1598606679822336163L;


	public RX261_80pinQFPProperties() {
		put("PinCount", "80");
		put("PackageName", "PLQP0080KB-B"); //$NON-NLS-1$
		put("PackageType", "QFP");
	}

}
