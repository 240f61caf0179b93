/*
 * Composite source for SAP5 port channels: the constructor hands the Allocatable straight to
 * PortChanCompositeSource, and only the factory hook is replaced.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5PortChanCompositeSource extends PortChanCompositeSource {

	public SAP5PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new SAP5PortChanComposite(parent, style);
	}

}
