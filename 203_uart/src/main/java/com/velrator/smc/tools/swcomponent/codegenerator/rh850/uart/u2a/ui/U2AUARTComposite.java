/*
 * Specialises the shared UART settings composite for U2A without adding behaviour; the constructor
 * only forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTComposite;

import org.eclipse.swt.widgets.Composite;

public class U2AUARTComposite extends UARTComposite {

	public U2AUARTComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
