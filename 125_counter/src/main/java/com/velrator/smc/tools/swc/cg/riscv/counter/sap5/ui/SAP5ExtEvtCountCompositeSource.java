/*
 * Acts as a factory that passes the allocatable to the base class and, when the base class asks
 * for the panel, returns the SAP5 external event count composite.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5ExtEvtCountCompositeSource extends AbstractCompositeSource {

	/**
	 * @param allocatable
	 */
	public SAP5ExtEvtCountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#
	 * createCompositeInternal
	 * (org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on each call, using the caller's parent and SWT style bits.
		return new SAP5ExtEvtCountComposite(parent, style);
	}

}
