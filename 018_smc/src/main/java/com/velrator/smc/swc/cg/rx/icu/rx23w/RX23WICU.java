package com.velrator.smc.swc.cg.rx.icu.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.RX231ICU;

/**
 * ICU Code Gerneration class for RX23W.
 * RX23W doesn't support IRQ2 and IRQ3, and all the other features
 * is the same with RX231.
 *
 */
public class RX23WICU extends RX231ICU
{
	/**
	 * Local Variables
	 */
	private static final int IRQ_NUM = 8;
	
	/**
	 * Constructor
	 */
	public RX23WICU() 
	{		
		super();
	}
	
	/**
	 * Add Children of IP 'ICU'
	 */
	@Override
	protected void addIRQChildren() 
	{
		// Walks 0 to 7 and skips 2 and 3, which adds IRQ0, 1, 4, 5, 6 and 7: six children.
		for(int channel = 0; channel < IRQ_NUM; channel++)
		{
			// Exclude IRQ 2 and 3, as RX23W doesn't support them.
			if((channel != 2) && (channel != 3))
			{
				addIRQChild(channel);
			}
		}
	}
}
