/*
 * Reuses the inherited UartaComposite panel unchanged, passing the SWT parent and style straight
 * through.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5.ui;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui.UartaComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5UartaComposite extends UartaComposite {

	public SAP5UartaComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
