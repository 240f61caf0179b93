/*
 * Builds the tabbed UART module panel: the constructor hands the allocatable to the inherited
 * source, and createCompositeInternal returns a new UartComposite on the given parent with the
 * given style.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class UartCompositeSource extends AbstractCompositeSource {

	public UartCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new UartComposite(parent, style);
	}

}
