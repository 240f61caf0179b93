/*
 * Makes the shared WDT composite source build an F25WDTComposite instead of the base panel. F25WDT
 * creates one of these in initializeComposite and passes itself as the allocatable; everything
 * else is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25WDTCompositeSource extends WDTCompositeSource {
	public F25WDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25WDTComposite(parent, style);
	}
}
