/*
 * Builds the S1S4 multi-PWM panel. Only the composite class it creates differs from
 * MULTIPWMCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MULTIPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4MultiPWMCompositeSource extends  MULTIPWMCompositeSource{

	public S1S4MultiPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Each call returns a new S1S4MultiPWMComposite in the given parent with the given SWT style
	 * bits, so the TAUB/TAUD/TAUJ child routing applies.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new S1S4MultiPWMComposite(parent, style);
	}
	
	

}
