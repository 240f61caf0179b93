/*
 * Factory source for the F1KH TAUJ panel: it hands the allocatable to the inherited source and
 * overrides createCompositeInternal so that the composite built is an
 * F1KHTAUJinputpulseintervalComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUJinputpulseintervalCompositeSource extends InputpulseintervalCompositeSource {
	public F1KHTAUJinputpulseintervalCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHTAUJinputpulseintervalComposite(parent, style);
	}
}
