/*
 * Factory for the G24 input pulse interval panel: the allocatable goes to AbstractCompositeSource,
 * and each createCompositeInternal call returns a new G24InputPulIntComposite for the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24InputPulIntCompositeSource extends AbstractCompositeSource {

	public G24InputPulIntCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24InputPulIntComposite(parent, style);
	}
}
