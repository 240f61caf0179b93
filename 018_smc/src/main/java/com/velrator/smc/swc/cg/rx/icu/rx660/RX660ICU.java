package com.velrator.smc.swc.cg.rx.icu.rx660;

import com.velrator.smc.swc.cg.rx.icu.rx72m.RX72MICU;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.Constants;

/**
 * ICU Code Generation class for RX660ICU.
 *
 */
public class RX660ICU extends RX72MICU
{
	/**
	 * Constructor
	 */
	public RX660ICU()
	{		
		super();
	}
	
	/**
	 * Add Children of IP 'ICU'
	 */
	@Override
	protected void addIRQChildren() 
	{
		for(int i = 0; i < 16; i++)
		{
			// Check if the IRQ source is enabled in Pin configurator.
			if(Constants.getPinInfoEntry(getProject()).getFun("IRQ" + i) != null)
			{
				// Add according to the existed IRQ 
				addIRQChild(i);
			}
		}
	}
}
