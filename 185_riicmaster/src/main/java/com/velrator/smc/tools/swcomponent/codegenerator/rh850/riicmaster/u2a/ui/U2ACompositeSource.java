/*
 * Layout source for the U2A variant. It keeps the inherited behaviour for the given allocatable
 * and only swaps in U2AComposite, with its unit-dependent caution label, as the widget it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class U2ACompositeSource extends RiicMasterLayoutSource {

	public U2ACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new composite under the given SWT parent and passes the style bits
		// through unchanged.
		return new U2AComposite(parent, style);
	}

}
