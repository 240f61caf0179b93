/*
 * Builds the 64-pin BGA map, then adds the ExpRamAddr entry through addExpansionRamProperty after
 * the package entries.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_64pinBGA_ExpRAM_Properties extends RX651_64pinBGAProperties
{
	private static final long serialVersionUID = 5513549022487034741L;

	public RX651_64pinBGA_ExpRAM_Properties()
	{
		super();
		addExpansionRamProperty();
	}

}
