/*
 * Describes the 100-pin QFP package by adding its pin count, package name and type to the base
 * entries.
 */
package com.velrator.smc.device.rx23eb.internal.platform;

public class RX23EB_100pinQFPProperties extends RX23EB_Properties
{

	private static final long serialVersionUID = 840292722031454279L;
	
	public RX23EB_100pinQFPProperties() {
		super();

		// package information
		this.put("PinCount", "100");
		this.put("PackageName", "PLQP0100KB-B");
		this.put("PackageType", "QFP");
	}
}
