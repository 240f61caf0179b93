/*
 * Adds nothing to UartComposite. It gives the L23 UART its own composite type, which
 * L23UartCompositeSource builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class L23UartComposite extends UartComposite {
	public L23UartComposite(Composite parent, int style) {
		super(parent, style);
	}
}
