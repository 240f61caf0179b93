/*
 * Factory that passes an Allocatable to its base class; createCompositeInternal builds a new
 * COMPComposite on the given parent with the given style on each call.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class COMPCompositeSource extends AbstractCompositeSource {
	public COMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new COMPComposite(parent, style);
	}
}
