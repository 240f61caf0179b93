/*
 * Settings panel for the SAP5 variant; it only passes its parent and style to REMCComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.sapporo5.ui;

import com.velrator.smc.tools.swc.cg.riscv.remc.ip1.ui.REMCComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5REMCComposite extends REMCComposite {

	public SAP5REMCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
