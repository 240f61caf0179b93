/*
 * Supplies the u2b UART panel. The createCompositeInternal hook of UARTCompositeSource is
 * overridden to build a U2BUARTComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BUARTCompositeSource extends UARTCompositeSource {

	public U2BUARTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new U2BUARTComposite(parent, style);
	}
}
