/*
 * RX113 RIIC settings panel that reuses the RX130 composite unchanged, forwarding parent and SWT
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui.RX130RIICComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113RIICComposite extends RX130RIICComposite{

	public RX113RIICComposite(Composite parent, int style) {
		super(parent, style);
	}

}
