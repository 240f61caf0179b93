/*
 * Reuses UartCompositeSource with the allocatable it is given and changes only which panel it
 * creates, returning an F22UartComposite for the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22UartCompositeSource extends UartCompositeSource{

	public F22UartCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22UartComposite(parent,style);
	}

}
