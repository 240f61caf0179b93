/*
 * SAP5 per-port checkbox composite that only forwards parent and style to PortnCheckboxComposite,
 * inheriting all its behavior.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5PortnCheckboxComposite extends PortnCheckboxComposite {

	public SAP5PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
