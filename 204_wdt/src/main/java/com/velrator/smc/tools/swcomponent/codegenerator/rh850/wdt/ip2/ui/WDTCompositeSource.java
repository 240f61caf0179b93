/*
 * Provides the composite source for the WDT component by passing the given allocatable to
 * AbstractCompositeSource, and adds no behavior of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class WDTCompositeSource extends AbstractCompositeSource {

	/**
	 * @see AbstractCompositeSource
	 */
	public WDTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
