/*
 * Composite source that differs from InputtimerCompositeSource only in the widget it builds; the
 * allocatable goes straight to the parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHInputintervalCompositeSource extends InputtimerCompositeSource {

	public F1KHInputintervalCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Overrides the inherited factory hook so the created composite is the F1KH subclass,
		// built with the caller's parent and style.
		return new F1KHInputintervalComposite(parent, style);
	}

}
