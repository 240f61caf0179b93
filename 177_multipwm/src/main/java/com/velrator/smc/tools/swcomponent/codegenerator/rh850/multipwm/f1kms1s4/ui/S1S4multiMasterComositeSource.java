/*
 * Builds the S1S4 master panel. The allocatable goes to MasterCompositeSource unchanged, and only
 * the composite class created differs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4multiMasterComositeSource extends MasterCompositeSource {

	public S1S4multiMasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Each call returns a new S1S4multiMasterComosite in the given parent with the given style
	 * bits.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new S1S4multiMasterComosite(parent, style);
	}

}
