/*
 * SAP5 port item composite with no members of its own, relying entirely on PortItemComposite for
 * its widgets.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5PortItemComposite extends PortItemComposite {

	public SAP5PortItemComposite(Composite parent, int style) {
		super(parent, style);
	}

}
