/*
 * Composite source for SAP5 per-port checkboxes: the Allocatable goes to
 * PortnCheckboxCompositeSource unchanged, and the factory hook is overridden to choose the SAP5
 * widget class.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	public SAP5PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new SAP5PortnCheckboxComposite(parent, style);
	}

}
