/*
 * RX64M LPC settings panel that reuses LPCComposite unchanged, passing parent and style straight
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.LPCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MLPCComposite extends LPCComposite {
		
	public RX64MLPCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
