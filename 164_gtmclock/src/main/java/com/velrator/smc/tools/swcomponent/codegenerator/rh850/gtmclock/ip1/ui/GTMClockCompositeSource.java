/*
 * Composite source for the GTM clock allocatable that hands the allocatable to its parent class
 * and builds no composite itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class GTMClockCompositeSource extends AbstractCompositeSource {

	public GTMClockCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns null for every parent and style.
		return null;
	}
}
