/*
 * Supplies the U2A settings page to the UART composite source framework. It keeps the parent's
 * handling of the allocatable and overrides only the factory hook, so every call the base class
 * makes to createCompositeInternal yields a U2AUARTComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class U2AUARTCompositeSource.
 */
public class U2AUARTCompositeSource extends UARTCompositeSource {

	/**
	 * Instantiates a new U2AUART composite source.
	 *
	 * @param allocatalbe the allocatalbe
	 */
	public U2AUARTCompositeSource(Allocatable allocatalbe) {
		// The allocatable is passed on unchanged; this class holds no state of its own.
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new U2AUARTComposite(parent, style);
	}

}
