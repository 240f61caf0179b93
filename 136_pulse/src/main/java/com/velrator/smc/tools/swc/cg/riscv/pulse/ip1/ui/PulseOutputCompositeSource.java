/*
 * Factory tied to one allocatable: createCompositeInternal builds a PulseOutputComposite on the
 * given parent, forwards the mode value as its second argument and returns it. The allocatable is
 * only handed to the superclass here.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PulseOutputCompositeSource extends AbstractCompositeSource{

	public PulseOutputCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int modeCompositeMode) {
		return new PulseOutputComposite(parent,modeCompositeMode);
	}

}
