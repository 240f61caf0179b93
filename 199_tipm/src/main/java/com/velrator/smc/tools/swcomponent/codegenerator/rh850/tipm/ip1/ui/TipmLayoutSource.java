/*
 * Ties one allocatable to its settings page: the allocatable goes to the base source, and each
 * page request builds a new TipmLayout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the TipmLayout settings page for one allocatable.
 */
public class TipmLayoutSource extends AbstractCompositeSource {

	public TipmLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a fresh layout, passing the parent and SWT style through unchanged.
		return new TipmLayout(parent, style);
	}

}
