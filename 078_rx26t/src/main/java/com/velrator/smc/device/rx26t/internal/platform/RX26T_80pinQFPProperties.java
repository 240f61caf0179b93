/*
 * Adds 80-pin QFP pin count, package name and package type to the base property map.
 */
package com.velrator.smc.device.rx26t.internal.platform;

public class RX26T_80pinQFPProperties extends RX26T_Properties {

	private static final long serialVersionUID = 1598606679822336163L;

	public RX26T_80pinQFPProperties() {
		// Shared base keys are put before these.
		super();

		put("PinCount", "80");
		put("PackageName", "PLQP0080KB-B");
		put("PackageType", "QFP");
	}

}
