/*
 * Gives this UART variant its own composite type, reusing all UartComposite behaviour unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class G15UARTComposite extends UartComposite {
	
	public G15UARTComposite(Composite parent, int style) {
		super(parent, style);
	}

}
