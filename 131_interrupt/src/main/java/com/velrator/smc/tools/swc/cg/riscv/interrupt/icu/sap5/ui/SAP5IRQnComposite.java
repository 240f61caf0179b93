/*
 * An SWT composite for one IRQn entry that adds nothing to IRQnComposite and only passes parent
 * and style on.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.IRQnComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5IRQnComposite extends IRQnComposite {

	public SAP5IRQnComposite(Composite parent, int style) {
		super(parent, style);
	}

}
