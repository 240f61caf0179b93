/*
 * Builds the 145-pin BGA map, then adds the ExpRamAddr entry through addExpansionRamProperty after
 * the package entries.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_145pinBGA_ExpRAM_Properties extends
		RX651_145pinBGAProperties
{
	private static final long serialVersionUID = -4918342385530970516L;

	public RX651_145pinBGA_ExpRAM_Properties()
	{
		super();
		addExpansionRamProperty();
	}

}
