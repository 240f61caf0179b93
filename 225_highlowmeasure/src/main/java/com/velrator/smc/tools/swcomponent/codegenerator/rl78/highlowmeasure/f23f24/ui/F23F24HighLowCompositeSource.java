/*
 * Creates the F23/F24 high/low measurement panel for an allocatable. The allocatable goes to the
 * superclass, and each composite request builds a new F23F24HighLowComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24HighLowCompositeSource extends AbstractCompositeSource {

	public F23F24HighLowCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24HighLowComposite(parent, style);
	}

}
