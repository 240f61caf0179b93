/*
 * Passes the allocatable to the inherited composite source and overrides its factory hook, so the
 * panel built for C1M TAUD is a C1MTAUDInputPDComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputPDCompositeSource extends
		InputPositionDetectionCompositeSource {
	public C1MTAUDInputPDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Parent and style go straight through to the new composite.
		return new C1MTAUDInputPDComposite(parent, style);
	}

}
