/*
 * Supplies the G23 UART composite. It keeps the inherited source behaviour and replaces only the
 * factory step, so that step builds a G23UartComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * UartCompositeSource for G23 
 */
public class G23UartCompositeSource extends UartCompositeSource {

	/**
	 * Constructor function
	 * @param allocatalbe
	 */
	public G23UartCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new composite and passes parent and style through unchanged.
		return new G23UartComposite(parent, style);
	}
}
