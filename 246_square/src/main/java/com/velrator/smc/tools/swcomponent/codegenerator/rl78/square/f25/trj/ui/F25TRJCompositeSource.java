/*
 * Factory for the TRJ settings panel. The base class keeps the allocatable, and the override
 * supplies the concrete panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25TRJCompositeSource extends AbstractCompositeSource {
	public F25TRJCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call returns a new F25TRJComposite under the given parent with the given SWT style
	 * bits.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25TRJComposite(parent, style);
	}
}
