/*
 * Composite source that keeps the shared UART source behavior but makes it build the C1M variant
 * of the settings screen.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MUARTCompositeSource extends UARTCompositeSource {
	public C1MUARTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		// Returning the C1M subclass is what removes the drive strength caution label from the
		// created screen.
		return new C1MUARTComposite(parent, style);
	}

}
