/*
 * Supplies the F22 watchdog settings page by having the inherited WDTCompositeSource build an
 * F22WDTComposite; F22WDT creates one for its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22WDTCompositeSource extends WDTCompositeSource{

	public F22WDTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Called with the SWT parent and style; each call returns a new composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F22WDTComposite(parent,style);
	}

}
