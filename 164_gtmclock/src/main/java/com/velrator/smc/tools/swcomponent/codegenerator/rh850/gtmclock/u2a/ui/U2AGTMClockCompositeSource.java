/*
 * Composite source for the U2A GTM clock. U2AGTMClock creates it with itself as the allocatable,
 * and createCompositeInternal builds a U2AGTMClockComposite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui.GTMClockCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2AGTMClockCompositeSource extends GTMClockCompositeSource {
	
	public U2AGTMClockCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2AGTMClockComposite (parent, style);
	}
}
