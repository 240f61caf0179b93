package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * UartComposite for G23 
 */
public class G23UartComposite extends UartComposite {

	/**
	 * Constructor Function
	 * @param parent
	 * @param style
	 */
	public G23UartComposite(Composite parent, int style) {
		// Adds no behaviour of its own; all widgets and layout come from UartComposite.
		super(parent, style);
	}
}
