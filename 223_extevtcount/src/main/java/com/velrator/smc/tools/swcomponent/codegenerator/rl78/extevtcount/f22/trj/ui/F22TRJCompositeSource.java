/*
 * Ties an allocatable to the F22 TRJ settings panel so the composite machinery can build that
 * panel on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TRJCompositeSource extends AbstractCompositeSource {

	public F22TRJCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Creates a fresh F22TRJComposite with the caller's parent and style each time it is called.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F22TRJComposite(parent, style);
	}
}
