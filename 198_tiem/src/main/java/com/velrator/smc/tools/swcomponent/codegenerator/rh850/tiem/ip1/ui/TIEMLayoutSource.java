/*
 * Ties one allocatable to its settings page: the allocatable goes to the base source, and each
 * page request builds a new TIEMLayout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the TIEM settings page for one allocatable.
 */
public class TIEMLayoutSource extends AbstractCompositeSource {

	public TIEMLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a fresh layout, passing the parent and SWT style through unchanged.
		return new TIEMLayout(parent, style);
	}

}
