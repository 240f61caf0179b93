/*
 * An SWT composite for the interrupt control unit panel that adds nothing to ICUComposite and only
 * passes parent and style to its constructor.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.ICUComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5ICUComposite extends ICUComposite {

	public SAP5ICUComposite(Composite parent, int style) {
		super(parent, style);
	}

}
