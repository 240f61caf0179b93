/*
 * Factory that passes the allocatable to AbstractCompositeSource and builds a new ICUComposite
 * with the given parent and style each time createCompositeInternal is called.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ICUCompositeSource extends AbstractCompositeSource {

	public ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ICUComposite(parent, style);
	}
}
