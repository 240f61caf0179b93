/*
 * Composite source for the U2A TAUJ interval timer; the allocatable passes unchanged to
 * IntervaltimerCompositeSource, and createCompositeInternal overrides the hook that picks which
 * composite widget is built from the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ATAUJIntervaltimerCompositeSource 
	extends IntervaltimerCompositeSource {

	public U2ATAUJIntervaltimerCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2ATAUDIntervaltimerComposite(parent, style);
	}
}
