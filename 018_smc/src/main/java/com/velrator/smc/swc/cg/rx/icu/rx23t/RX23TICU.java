package com.velrator.smc.swc.cg.rx.icu.rx23t;

import com.velrator.smc.swc.cg.rx.icu.rx23t.ui.RX23TICUCompositeSource;
import com.velrator.smc.swc.cg.rx.icu.rx24t.RX24TICU;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

/**
 * ICU Code Gerneration class for RX23T.
 * RX23T doesn't support Software Interrupt 2, but it is the same
 * with other parts of RX24T.
 *
 * RX23T has 6 IRQ sources.
 */
public class RX23TICU extends RX24TICU
{
	/**
	 * Constructor
	 */
	public RX23TICU() 
	{
		// This runs after the inherited constructor, so it replaces the default of 8, and the
		// inherited addIRQChildren then adds IRQ0 to IRQ5.
		irqnumsource = 6;
	}
	
	/**
	 * Initialize composite part.
	 * @return
	 */
	@Override
    protected AbstractCompositeSource initializeComposite()
	{
		// The composite class adds nothing of its own.
		return new RX23TICUCompositeSource(this);
	}
}
