/*
 * RX111 RIIC settings panel that reuses the RX130 composite unchanged, passing parent and SWT
 * style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui.RX130RIICComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111RIICComposite extends RX130RIICComposite{

	public RX111RIICComposite(Composite parent, int style) {
		super(parent, style);
	}

}
