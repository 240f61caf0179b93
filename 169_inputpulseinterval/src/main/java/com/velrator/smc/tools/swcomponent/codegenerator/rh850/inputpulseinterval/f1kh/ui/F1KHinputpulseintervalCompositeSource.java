/*
 * Factory source that pairs an allocatable with the plain F1KH panel: createCompositeInternal
 * returns a new F1KHinputpulseintervalComposite, and everything else comes from
 * InputpulseintervalCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHinputpulseintervalCompositeSource extends InputpulseintervalCompositeSource {

	public F1KHinputpulseintervalCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHinputpulseintervalComposite(parent, style);
	}
}
