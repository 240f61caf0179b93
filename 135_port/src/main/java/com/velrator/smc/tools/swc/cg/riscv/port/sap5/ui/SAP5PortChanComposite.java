/*
 * SAP5 port channel composite that adds no members of its own, so all widget behavior comes from
 * PortChanComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5PortChanComposite extends PortChanComposite {

	public SAP5PortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

}
