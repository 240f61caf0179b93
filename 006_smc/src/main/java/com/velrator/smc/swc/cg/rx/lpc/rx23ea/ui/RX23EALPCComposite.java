package com.velrator.smc.swc.cg.rx.lpc.rx23ea.ui;

import com.velrator.smc.swc.cg.rx.lpc.rx24t.ui.RX24TLPCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * UI definition of RX23EA low power configuration component.
 * 
 */
public class RX23EALPCComposite extends RX24TLPCComposite
{
	/**
	 * Adds nothing to the RX24T composite and inherits its layout and bindings unchanged.
	 */
	public RX23EALPCComposite(Composite parent, int style)
	{
		super(parent, style);
	}
}
