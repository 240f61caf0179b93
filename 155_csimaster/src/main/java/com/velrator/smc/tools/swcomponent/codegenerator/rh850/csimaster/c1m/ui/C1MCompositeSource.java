/*
 * Composite source for a C1M allocatable that reuses the shared CSI master layout source and
 * overrides only the factory hook, so that the hook builds a C1MComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class C1MCompositeSource extends CsiMasterLayoutSource {

	public C1MCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook of the base source. Parent and style pass to the new composite unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MComposite(parent, style);
	}
	
}
