/*
 * Reuses the inherited UartComposite panel unchanged, passing the SWT parent and style straight to
 * it.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5.ui;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5UartComposite extends UartComposite {

	public SAP5UartComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
