/*
 * Supplies the F22UartFunctionLayout panel for the allocatable it is given. F22UartFunction
 * returns this source from initializeComposite, passing itself as that allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22UartFunctionLayoutSource extends AbstractCompositeSource {
	public F22UartFunctionLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22UartFunctionLayout(parent, style);
	}

}
