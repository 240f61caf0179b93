/*
 * Factory that plugs the variant panel into the shared composite source: construction is left to
 * the base class, and only the composite it creates is replaced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.ui.SCI3SynModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MSCI3SynModeCompositeSource extends SCI3SynModeCompositeSource {

	public C1MSCI3SynModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns the pruned variant panel instead of the base panel.
		return new C1MSCI3SynModeComposite(parent, style);
	}
}
