/*
 * The composite source that SAP5TAUSlave supplies; it builds the slave's UI as a
 * SAP5TAUSlaveComosite for the allocatable it is given.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUSlaveComositeSource extends SlaveCompositeSource {

	public SAP5TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see SlaveCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new composite for the given parent and SWT style.
		return new SAP5TAUSlaveComosite(parent, style);
	}
}
