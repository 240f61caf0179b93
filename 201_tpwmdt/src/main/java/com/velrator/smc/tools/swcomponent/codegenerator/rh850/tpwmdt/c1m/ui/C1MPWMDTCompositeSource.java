/*
 * Composite source for the PWMDT settings. It only overrides the factory so the inherited source
 * creates C1MPWMDTComposite and its C1M child-adding hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MPWMDTCompositeSource extends TPWMDTCompositeSource {

	public C1MPWMDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new composite on each call, placed in the given parent with the given style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MPWMDTComposite(parent, style);
	}

}
