/*
 * Builds a UartaComposite panel: the constructor hands the allocatable to the inherited source,
 * and createCompositeInternal returns a new UartaComposite on the given parent with the given
 * style.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class UartaCompositeSource extends AbstractCompositeSource {

	public UartaCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new UartaComposite(parent, style);
	}

}
