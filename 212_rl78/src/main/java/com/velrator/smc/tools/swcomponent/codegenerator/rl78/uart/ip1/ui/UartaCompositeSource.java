/*
 * Supplies UartaComposite panels to the composite-source framework. The base class keeps the
 * allocatable from the constructor, and createCompositeInternal returns a new UartaComposite under
 * the given parent and style on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class UartaCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new chip composite source.
	 * 
	 * @param allocatalbe
	 *            the allocatalbe
	 */
	public UartaCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
	 * #createCompositeInternal(org.eclipse.swt.widgets.Composite,
	 * int)
	 */
	@Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Nothing is cached, so each call yields a separate panel.
		return new UartaComposite(parent, style);
	}

	
}
