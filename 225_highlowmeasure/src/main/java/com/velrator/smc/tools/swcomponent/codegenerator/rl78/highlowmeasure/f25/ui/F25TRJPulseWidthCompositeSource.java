/*
 * Factory for the F25 pulse-width panel: the allocatable goes to the base source, and
 * createCompositeInternal returns a fresh F25TRJPulseWidthComposite on every call, using the given
 * parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25TRJPulseWidthCompositeSource extends AbstractCompositeSource {

	public F25TRJPulseWidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25TRJPulseWidthComposite(parent, style);
	}

}
