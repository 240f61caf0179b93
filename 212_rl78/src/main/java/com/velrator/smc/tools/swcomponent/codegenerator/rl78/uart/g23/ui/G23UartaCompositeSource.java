/*
 * Builds the G23 UARTA settings composite with its CLKA and TxDA0 output-pin groups. Only the
 * factory step of the inherited UARTA source is overridden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartaCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for G23 UARTA
 */
public class G23UartaCompositeSource extends UartaCompositeSource {

	/**
	 * Constructor Function
	 * @param allocatalbe
	 */
	public G23UartaCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// A new composite is made on each call, using the caller's parent and style.
		return new G23UartaComposite(parent, style);
	}
}
