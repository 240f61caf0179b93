/*
 * Builds the 100-pin QFP map, then adds the ExpRamAddr entry through addExpansionRamProperty after
 * the package entries.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_100pinQFP_ExpRAM_Properties extends
		RX651_100pinQFPProperties
{
	private static final long serialVersionUID = 6783966632231139848L;

	public RX651_100pinQFP_ExpRAM_Properties()
	{
		super();
		addExpansionRamProperty();
	}

}
