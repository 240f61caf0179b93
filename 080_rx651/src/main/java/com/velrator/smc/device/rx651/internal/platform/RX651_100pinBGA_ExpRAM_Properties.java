/*
 * Builds the 100-pin BGA map, then adds the ExpRamAddr entry through addExpansionRamProperty after
 * the package entries.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_100pinBGA_ExpRAM_Properties extends
		RX651_100pinBGAProperties
{
	private static final long serialVersionUID = -8296833510396696227L;

	public RX651_100pinBGA_ExpRAM_Properties()
	{
		super();
		addExpansionRamProperty();
	}

}
