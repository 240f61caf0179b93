/*
 * Factory given the allocatable at construction. Its createCompositeInternal builds a
 * SlaveComposite on the given parent, passes the mode value through as the widget style and
 * returns it to the caller.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SlaveCompositeSource extends AbstractCompositeSource{

	public SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int modeCompositeMode) {
		return new SlaveComposite(parent,modeCompositeMode);
	}

}
