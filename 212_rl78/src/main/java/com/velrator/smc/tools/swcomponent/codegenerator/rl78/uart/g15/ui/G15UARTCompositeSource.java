/*
 * Makes the UART composite source build this variant's own composite while inheriting everything
 * else from UartCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15UARTCompositeSource extends UartCompositeSource {

	public G15UARTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Called by the superclass whenever it needs the widget, so this line alone decides which
	 * composite class the UI uses.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G15UARTComposite(parent, style);
	}

}
