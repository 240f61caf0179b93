/*
 * Gives RX24T its own ICU composite source type, which RX24TICU creates; it inherits everything
 * from the RX231 composite and adds no behavior.
 */
package com.velrator.smc.swc.cg.rx.icu.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.ui.RX231ICUCompositeSource;

/**
 * Composite part of ICU
 *
 */
public class RX24TICUCompositeSource extends RX231ICUCompositeSource
{
	/**
	 * Constructor
	 * @param allocatalbe
	 */
	public RX24TICUCompositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}
}
