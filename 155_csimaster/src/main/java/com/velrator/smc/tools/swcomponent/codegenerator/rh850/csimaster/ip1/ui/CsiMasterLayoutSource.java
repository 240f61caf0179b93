/*
 * Supplies the CSI master layout panel: the constructor hands the allocatable to the base source,
 * and createCompositeInternal builds a new CsiMasterLayout in the given parent with the given SWT
 * style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CsiMasterLayoutSource extends AbstractCompositeSource{

	public CsiMasterLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new CsiMasterLayout(parent, style);
	}


}
