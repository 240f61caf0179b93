/*
 * Subclasses Rlin3UartComposite without adding or overriding anything.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.ui.Rlin3UartComposite;

import org.eclipse.swt.widgets.Composite;

public class F22Rlin3Composite extends Rlin3UartComposite{

	public F22Rlin3Composite(Composite parent, int style) {
		super(parent, style);
	}

}
