/*
 * Builds the F22 single-scan A/D panel on demand: the allocatable passed in goes to the base
 * source, and each createCompositeInternal call returns a fresh F22SingleScanADComposite with the
 * caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the F22 single-scan A/D panel for an allocatable.
 */
public class F22SingleScanADCompositeSource extends AbstractCompositeSource {

	public F22SingleScanADCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22SingleScanADComposite(parent, style);
	}
}
