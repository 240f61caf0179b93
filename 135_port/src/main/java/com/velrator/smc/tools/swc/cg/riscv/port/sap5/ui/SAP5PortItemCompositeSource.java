/*
 * Composite source for SAP5 port items, built on PortCompositeSource, the same base
 * SAP5PortCompositeSource uses.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5PortItemCompositeSource extends PortCompositeSource {

	public SAP5PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new SAP5PortItemComposite(parent, style);
	}

}
