/*
 * Builds the editing panel for one UART function: the constructor passes the allocatable to the
 * inherited source, and createCompositeInternal returns a new FunctionLayout on the given parent
 * with the given style.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class FunctionLayoutSource extends AbstractCompositeSource {

	public FunctionLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new FunctionLayout(parent, style);
	}

}
