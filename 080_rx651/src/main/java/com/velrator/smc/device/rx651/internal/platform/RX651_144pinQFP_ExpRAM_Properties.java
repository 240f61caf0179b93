/*
 * Builds the 144-pin QFP map, then adds the ExpRamAddr entry through addExpansionRamProperty after
 * the package entries.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_144pinQFP_ExpRAM_Properties extends
		RX651_144pinQFPProperties
{
	private static final long serialVersionUID = 4720802393036717314L;

	public RX651_144pinQFP_ExpRAM_Properties()
	{
		super();
		addExpansionRamProperty();
	}

}
