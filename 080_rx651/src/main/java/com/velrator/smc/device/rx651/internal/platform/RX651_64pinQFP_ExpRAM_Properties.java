/*
 * Builds the 64-pin QFP map, then adds the ExpRamAddr entry through addExpansionRamProperty after
 * the package entries.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_64pinQFP_ExpRAM_Properties extends
		RX651_64pinQFPProperties
{
	private static final long serialVersionUID = -8341470585725019761L;

	public RX651_64pinQFP_ExpRAM_Properties()
	{
		super();
		addExpansionRamProperty();
	}

}
