/*
 * SAP5 port composite that only forwards parent and style to PortComposite, whose behavior it
 * keeps unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5PortComposite extends PortComposite {
	public SAP5PortComposite(final Composite parent, final int style) {
		super(parent, style);
	}
}
