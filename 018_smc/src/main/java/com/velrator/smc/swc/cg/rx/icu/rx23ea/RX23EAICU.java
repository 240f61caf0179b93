package com.velrator.smc.swc.cg.rx.icu.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.RX231ICU;

/**
 * ICU Code Gerneration class for RX23EA.
 * RX23E-A doesn't support Software Interrupt 2, but it is the same
 * with other parts of RX231.
 *
 */
public class RX23EAICU extends RX231ICU
{
	/**
	 * Local Variables
	 */
	private static final int IRQ_NUM = 8;
	
	/**
	 * Constructor
	 */
	public RX23EAICU() 
	{		
		super();
	}
	
	/**
	 * Add Children of IP 'ICU'
	 */
	@Override
	protected void addIRQChildren() 
	{
		// Adds IRQ0 to IRQ7 unconditionally, with no check of pin count or pin functions.
		for(int i = 0; i < IRQ_NUM; i++)
		{
			addIRQChild(i);
		}
	}
}
