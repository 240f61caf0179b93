/*
 * SWT composite that reuses Rlin3UartComposite unchanged, passing parent and style straight
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.ui.Rlin3UartComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24Rlin3Composite extends Rlin3UartComposite {

	public F23F24Rlin3Composite(final Composite parent, final int style) {
		super(parent, style);
	}
}
