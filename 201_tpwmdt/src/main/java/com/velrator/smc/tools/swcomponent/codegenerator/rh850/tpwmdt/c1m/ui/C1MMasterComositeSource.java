/*
 * Composite source for the master settings. It inherits all behaviour from MasterCompositeSource
 * except the factory method, which builds the C1M master composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MMasterComositeSource extends MasterCompositeSource {

	public C1MMasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new composite on every call, created in the given SWT parent with the given style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MMasterComosite(parent, style);
	}

}
