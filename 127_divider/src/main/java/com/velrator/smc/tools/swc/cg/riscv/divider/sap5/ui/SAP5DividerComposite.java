/*
 * A DividerComposite subclass with no members of its own; its one constructor passes the SWT
 * parent and style straight to the superclass.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.divider.ip1.ui.DividerComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5DividerComposite extends DividerComposite {
	
	public SAP5DividerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
