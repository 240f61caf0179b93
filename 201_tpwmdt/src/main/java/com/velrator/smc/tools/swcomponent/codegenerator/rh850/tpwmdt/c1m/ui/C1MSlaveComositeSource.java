/*
 * Composite source for the slave settings. It only overrides the factory so the inherited source
 * creates C1MSlaveComosite, which drops the groups its allocatable has no options for.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MSlaveComositeSource extends SlaveCompositeSource {

	public C1MSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new composite on every call, created in the given parent with the given style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MSlaveComosite(parent, style);
	}

}
