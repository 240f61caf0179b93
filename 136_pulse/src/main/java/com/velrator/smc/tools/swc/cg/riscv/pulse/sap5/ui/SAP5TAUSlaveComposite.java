/*
 * SAP5 TAU slave settings panel that adds nothing to the inherited SlaveComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUSlaveComposite extends SlaveComposite
{
	public SAP5TAUSlaveComposite(Composite parent, int style)
	{
		super(parent, style);
	}
}
