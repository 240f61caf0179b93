/*
 * Map of RX66N settings for the 145-pin LGA package; its three added keys never overlap the shared
 * keys set beforehand.
 */
package com.velrator.smc.device.rx66n.internal.platform;

public class RX66N_145pinLGAProperties extends RX66N_Properties {
	
	private static final long serialVersionUID = -5223262484307844120L;

	public RX66N_145pinLGAProperties()
	{
		put("PinCount","145");
		put("PackageName","PTLG0145KA-A");

		put("PackageType", "LGA");

		
	}

}
