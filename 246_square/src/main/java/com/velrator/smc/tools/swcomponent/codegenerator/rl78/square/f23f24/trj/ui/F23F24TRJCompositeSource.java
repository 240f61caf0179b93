/*
 * Creates the F23F24 TRJ settings panel for an allocatable through the base composite-source
 * factory.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TRJCompositeSource extends AbstractCompositeSource {

	public F23F24TRJCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new panel under the given SWT parent with the caller's style bits.
		return new F23F24TRJComposite(parent, style);
	}

}
