/*
 * Plugs the F23/F24 DTC panel into DTCCompositeSource by overriding its factory hook, and passes
 * the allocatable straight to the base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24DTCCompositeSource extends DTCCompositeSource {

	public F23F24DTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook that builds a new F23F24DTCComposite on each call, using the given parent and
	 * SWT style bits.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24DTCComposite(parent, style);
	}
}
