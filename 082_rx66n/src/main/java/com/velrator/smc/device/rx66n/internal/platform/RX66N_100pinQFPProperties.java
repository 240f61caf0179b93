/*
 * Map of RX66N settings for the 100-pin QFP package; the inherited constructor fills the shared
 * keys, then three package keys are added.
 */
package com.velrator.smc.device.rx66n.internal.platform;

public class RX66N_100pinQFPProperties extends RX66N_Properties {
	
	private static final long serialVersionUID = 6076274981790930877L;

	public RX66N_100pinQFPProperties()
	{
		put("PinCount","100");
		put("PackageName","PLQP0100KB-B");

		put("PackageType", "QFP");
		
	}

}
