package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the U2C TAUD panel for an allocatable, with the inherited source handling everything
 * except which composite class gets created.
 */
public class U2CTAUDInputintervalCompositeSource extends InputtimerCompositeSource {

	public U2CTAUDInputintervalCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call creates a new panel on the given parent and style.
		return new U2CTAUDInputintervalComposite(parent, style);
	}
}
