/*
 * Supplies the TAUD input position detection composite for an allocatable. It reuses
 * InputPositionDetectionCompositeSource and overrides only which composite gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BTAUDInputPDCompositeSource extends InputPositionDetectionCompositeSource {

	public U2BTAUDInputPDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new U2BTAUDInputPDComposite with the given parent and style.
		return new U2BTAUDInputPDComposite(parent, style);
	}
}
