/*
 * Builds the G23 function layout, which adds the transmit-data output checkbox, from the
 * allocatable handed to the base source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Function layout source for G23
 */
public class G23UartFunctionLayoutSource extends AbstractCompositeSource {

	/**
	 * Constructor Function
	 * @param allocatalbe
	 */
	public G23UartFunctionLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call returns a new layout, with the caller's parent and style passed through
		// unchanged.
		return new G23UartFunctionLayout(parent, style);
	}
}
