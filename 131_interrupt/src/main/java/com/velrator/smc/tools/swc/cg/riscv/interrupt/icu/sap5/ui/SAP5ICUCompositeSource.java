/*
 * Builds the interrupt control unit panel as a tree: createCompositeInternal makes one
 * SAP5ICUComposite, then asks each child allocatable's composite source to build its own composite
 * inside it.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5ICUCompositeSource extends ICUCompositeSource {

	public SAP5ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// This composite is the SWT parent handed to every child, so the child panels sit inside
		// it.
		SAP5ICUComposite icu = new SAP5ICUComposite(parent, style);
		// Children are added in getChildren order, after the parent composite exists. The loop
		// assumes every child supplies an ICompositeSource adapter.
		for (Allocatable child : getAllocatable().getChildren()) {
			ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(icu, style);
		}
		// By now the returned composite already contains all the child composites created in the
		// loop.
		return icu;
	}

}
