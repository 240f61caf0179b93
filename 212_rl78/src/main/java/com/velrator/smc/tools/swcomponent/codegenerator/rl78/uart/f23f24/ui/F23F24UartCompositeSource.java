/*
 * Extends UartCompositeSource, overriding only createCompositeInternal so that it returns an
 * F23F24UartComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24UartCompositeSource extends UartCompositeSource {

	public F23F24UartCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new F23F24UartComposite(parent, style);
	}
}
