/*
 * Supplies the UART composite for an L23 allocatable. It inherits all behaviour from
 * UartCompositeSource and overrides only the factory step, so the composite it builds is an
 * L23UartComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23UartCompositeSource extends UartCompositeSource {
	public L23UartCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected  AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L23UartComposite(parent, style);
	}

}
