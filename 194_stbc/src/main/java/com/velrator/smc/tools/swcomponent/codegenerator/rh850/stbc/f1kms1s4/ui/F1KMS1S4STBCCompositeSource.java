/*
 * Supplies the composite for this device family: the allocatable passes to STBCCompositeSource
 * unchanged, and createCompositeInternal returns a new F1KMS1S4STBCComposite built on the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui.STBCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KMS1S4STBCCompositeSource extends STBCCompositeSource {

	public F1KMS1S4STBCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F1KMS1S4STBCComposite(parent, style);
	}

}
