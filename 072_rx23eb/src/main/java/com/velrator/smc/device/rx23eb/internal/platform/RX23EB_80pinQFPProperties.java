/*
 * Describes the 80-pin QFP package, adding its pin count, package name and type after the base
 * entries.
 */
package com.velrator.smc.device.rx23eb.internal.platform;

public class RX23EB_80pinQFPProperties extends RX23EB_Properties
{

	private static final long serialVersionUID = -6795521836581049027L;
	
	public RX23EB_80pinQFPProperties() {
		super();

		// package information
		this.put("PinCount", "80");
		this.put("PackageName", "PLQP0080KB-B");
		this.put("PackageType", "QFP");
	}
}
