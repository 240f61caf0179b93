package com.velrator.smc.swc.cg.rx.icu.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.RX231ICU;

/**
 * ICU Code Gerneration class for RX261.
 * RX261 supports 8 IRQs.
 *
 */
public class RX261ICU extends RX231ICU
{
	/**
	 * Local Variables
	 */
	private static final int IRQ_NUM = 8;
	
	/**
	 * Constructor
	 */
	public RX261ICU() 
	{		
		super();
	}
	
	/**
	 * Add Children of IP 'ICU'
	 */
	@Override
	protected void addIRQChildren() 
	{
		for(int i = 0; i < IRQ_NUM; i++)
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
