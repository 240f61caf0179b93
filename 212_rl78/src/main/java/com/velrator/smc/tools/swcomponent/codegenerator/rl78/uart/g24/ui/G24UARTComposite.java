/*
 * SWT composite for this UART variant that adds nothing to UartComposite beyond passing the parent
 * and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class G24UARTComposite extends UartComposite {

	public G24UARTComposite(Composite parent, int style) {
		super(parent, style);
	}

}
