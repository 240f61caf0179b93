/*
 * Subclasses UartComposite without adding or overriding anything, so it behaves exactly as its
 * parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class F22UartComposite extends UartComposite {

	public F22UartComposite(Composite parent, int style) {
		super(parent, style);
	}

}
