/*
 * SWT composite that reuses UartComposite unchanged, passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24UartComposite extends UartComposite {

	public F23F24UartComposite(final Composite parent, final int style) {
		super(parent, style);
	}
}
