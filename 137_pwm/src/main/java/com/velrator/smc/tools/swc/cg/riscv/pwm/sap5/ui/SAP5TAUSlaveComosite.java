/*
 * A SlaveComposite subtype for SAP5 TAU slaves that adds no behaviour and passes parent and style
 * straight through.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUSlaveComosite extends SlaveComposite {

	public SAP5TAUSlaveComosite(Composite parent, int style) {
		super(parent, style);		
	}

}
