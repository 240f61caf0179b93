package com.velrator.smc.swc.cg.rx.icu.rx13t;

import com.velrator.smc.swc.cg.rx.icu.rx24t.RX24TICU;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.AbstractIRQ;

/**
 * ICU Code Gerneration class for RX13T.
 * 32PIN products don't have IRQ3 and IRQ4.
 * Other products have IRQ0 - IRQ5.
 *
 */
public class RX13TICU extends RX24TICU
{
	/**
	 * Constructor
	 */
	public RX13TICU() 
	{		
		// Replaces the inherited count of 8, so only IRQ0 to IRQ5 are candidates when children are
		// added.
		irqnumsource = 6;
	}
	
	/**
	 * Add Children of IP 'ICU'
	 */
	@Override
	protected void addIRQChildren() 
	{
		for(int i = 0; i < irqnumsource; i++)
		{
			// 32PIN products don't have IRQ3/4, do not add.
			boolean is32pincount = AbstractIRQ.getPinCounts(getProject()) == 32
							&& (i == 3 || i == 4);
			// With a pin count of 32, only IRQ0, 1, 2 and 5 get children; any other pin count gets
			// all six.
			if(!is32pincount)
			{
				// Add Normal IRQ
				addIRQChild(i);
			}
		}
	}
}
