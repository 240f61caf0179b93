/*
 * Describes the 100-pin BGA package by adding its pin count, package name and type to the base
 * entries.
 */
package com.velrator.smc.device.rx23eb.internal.platform;

public class RX23EB_100pinBGAProperties extends RX23EB_Properties
{

	private static final long serialVersionUID = 8170302090394347794L;
	
	public RX23EB_100pinBGAProperties() {
		super();

		// package information
		this.put("PinCount", "100");
		this.put("PackageName", "PTBG0100KD-A");
		this.put("PackageType", "BGA");
	}
}
