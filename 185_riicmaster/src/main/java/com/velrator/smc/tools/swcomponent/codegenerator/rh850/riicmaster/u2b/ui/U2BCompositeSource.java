/*
 * Layout source for the U2B variant. It keeps the inherited behaviour for the given allocatable
 * and only swaps in U2BComposite, which has no drive strength widgets, as the widget it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class U2BCompositeSource extends RiicMasterLayoutSource {

	public U2BCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new composite under the given SWT parent and passes the style bits
		// through unchanged.
		return new U2BComposite(parent, style);
	}

}
