/*
 * Gives the SAP5 D/A converter its own settings composite type, with all behavior inherited from
 * DAComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.da.ip1.ui.DAComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5DAComposite extends DAComposite {

	public SAP5DAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
