/*
 * A composite source for the SAP5 TAU PWM allocatable that builds its page as an
 * SAP5TAUPWMComposite, which drops the check boxes for slave channels that have no option.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUPWMCompositeSource extends PWMCompositeSource {

	/**
	 * @param allocatalbe
	 */
	public SAP5TAUPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see PWMCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call creates a new composite for the given parent and SWT style.
		return new SAP5TAUPWMComposite(parent, style);
	}
}
