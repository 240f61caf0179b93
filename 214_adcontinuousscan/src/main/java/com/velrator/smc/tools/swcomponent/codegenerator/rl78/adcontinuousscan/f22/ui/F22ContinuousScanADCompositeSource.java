/*
 * Stores the allocatable through the base source and, when a composite is requested, builds an
 * F22ContinuousScanADComposite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22ContinuousScanADCompositeSource extends AbstractCompositeSource {

	public F22ContinuousScanADCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call returns a newly constructed composite.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22ContinuousScanADComposite(parent, style);
	}
}
