/*
 * Factory source for the L23 UART function page. The constructor passes the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds an L23UartFunctionLayout in the
 * given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23UartFunctionLayoutSource extends AbstractCompositeSource {
	public L23UartFunctionLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L23UartFunctionLayout(parent, style);
	}
}
