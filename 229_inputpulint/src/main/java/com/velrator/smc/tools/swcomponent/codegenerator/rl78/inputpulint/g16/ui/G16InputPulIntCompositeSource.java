/*
 * Supplies the G16 panel to the composite framework: the base class keeps the allocatable, and
 * createCompositeInternal builds a G16InputPulIntComposite under the given parent with the given
 * SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16InputPulIntCompositeSource
		extends
			AbstractCompositeSource {

	public G16InputPulIntCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G16InputPulIntComposite(parent, style);
	}

}
