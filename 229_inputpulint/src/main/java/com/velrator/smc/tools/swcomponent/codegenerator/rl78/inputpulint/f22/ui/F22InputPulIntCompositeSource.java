/*
 * Hands the shared composite-source base the allocatable in its constructor.
 * createCompositeInternal builds a new F22InputPulIntComposite on the given parent and style each
 * time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22InputPulIntCompositeSource extends AbstractCompositeSource {

	public F22InputPulIntCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22InputPulIntComposite(parent, style);
	}

}
