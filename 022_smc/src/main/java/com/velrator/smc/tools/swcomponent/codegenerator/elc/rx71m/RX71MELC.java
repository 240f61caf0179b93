/*
 * RX71M allocatable that inherits all RX651ELC behaviour and changes only which composite source
 * it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx71m.ui.RX71MELCCompositeSource;

/**
 * RX71MELC class.
 */
public class RX71MELC extends RX651ELC
{
	/**
	 * Passes this allocatable to the new source, so the RX71M UI source is bound to it.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX71MELCCompositeSource(this);
	}
}
