/*
 * Supplies the F1KMS1S4 interrupt-pin panel. The inherited source machinery calls
 * createCompositeInternal, which here returns a single F1KMS1S4IRQComposite and nests no child
 * panels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.ICUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KMS1S4IRQCompositeSource extends ICUCompositeSource {

	public F1KMS1S4IRQCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F1KMS1S4IRQComposite(parent, style);
	}
}
