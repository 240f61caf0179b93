/*
 * Ties one allocatable to its settings page: the allocatable goes to the base source, and each
 * page request builds a new TgpsLayout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the TgpsLayout settings page for one allocatable.
 */
public class TgpsLayoutSource extends AbstractCompositeSource {

	public TgpsLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a fresh layout, passing the parent and SWT style through unchanged.
		return new TgpsLayout(parent, style);
	}

}
