/*
 * Supplies the F25 settings panel for an allocatable; createCompositeInternal returns a new
 * F25ContinuousScanADComposite under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25ContinuousScanADCompositeSource extends AbstractCompositeSource {

	public F25ContinuousScanADCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25ContinuousScanADComposite(parent, style);
	}


}
