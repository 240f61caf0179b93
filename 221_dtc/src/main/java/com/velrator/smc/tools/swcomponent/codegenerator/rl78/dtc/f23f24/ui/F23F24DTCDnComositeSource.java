/*
 * Plugs the F23/F24 Dn panel into DTCDnCompositeSource by overriding its factory hook, and hands
 * the allocatable straight to the base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24DTCDnComositeSource extends DTCDnCompositeSource {

	public F23F24DTCDnComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook that builds a new F23F24DTCDnComosite on each call, using the given parent and
	 * SWT style bits.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24DTCDnComosite(parent, style);
	}
}
