/*
 * Composite source for the U2B TAUD interval timer: the allocatable passes unchanged to
 * IntervaltimerCompositeSource, and the createCompositeInternal override picks the widget class
 * built, here U2BTAUDIntervaltimerComposite with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BTAUDIntervaltimerCompositeSource 
	extends IntervaltimerCompositeSource {

	public U2BTAUDIntervaltimerCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2BTAUDIntervaltimerComposite(parent, style);
	}
}
