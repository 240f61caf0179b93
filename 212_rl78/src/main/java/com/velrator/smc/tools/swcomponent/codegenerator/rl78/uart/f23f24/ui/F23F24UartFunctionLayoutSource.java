/*
 * Composite source that F23F24UartFunction returns from initializeComposite;
 * createCompositeInternal builds the F23F24UartFunctionLayout with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24UartFunctionLayoutSource extends AbstractCompositeSource {

	public F23F24UartFunctionLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			final Composite parent, final int style) {
		return new F23F24UartFunctionLayout(parent, style);
	}

}
