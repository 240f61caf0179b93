/*
 * Supplies the G23 input pulse interval composite for an allocatable, so the shared
 * composite-source code can build its settings page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23InputPulIntCompositeSource extends AbstractCompositeSource {

	public G23InputPulIntCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is made on each call with the given parent and SWT style.
		return new G23InputPulIntComposite(parent, style);
	}

}
