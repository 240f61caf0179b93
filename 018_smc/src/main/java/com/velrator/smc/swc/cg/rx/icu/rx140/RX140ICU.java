package com.velrator.smc.swc.cg.rx.icu.rx140;

import com.velrator.smc.swc.cg.rx.icu.rx24t.RX24TICU;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.Constants;

/**
 * ICU Code Generation class for RX140.
 * RX140 doesn't support Software Interrupt 2, but it is the same
 * with other parts of RX24T.
 *
 */
public class RX140ICU extends RX24TICU
{
	/**
	 * Constructor
	 */
	public RX140ICU() 
	{		
		super();
	}
	
	/**
	 * Add Children of IP 'ICU'
	 */
	@Override
	protected void addIRQChildren() 
	{
		// Uses the inherited irqnumsource of 8; an IRQ is added only if the pin information has a
		// function named "IRQ" plus its number, e.g. "IRQ3".
		for(int i = 0; i < irqnumsource; i++)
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
