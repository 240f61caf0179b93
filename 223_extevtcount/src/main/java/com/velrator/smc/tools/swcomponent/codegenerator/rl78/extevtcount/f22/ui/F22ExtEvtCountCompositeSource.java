/*
 * Ties an allocatable to the F22 external event counter settings panel so the composite machinery
 * can build it on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22ExtEvtCountCompositeSource extends AbstractCompositeSource {

	public F22ExtEvtCountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Creates a new F22ExtEvtCountComposite from the caller's parent and style on each call.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F22ExtEvtCountComposite(parent, style);
	}
}
