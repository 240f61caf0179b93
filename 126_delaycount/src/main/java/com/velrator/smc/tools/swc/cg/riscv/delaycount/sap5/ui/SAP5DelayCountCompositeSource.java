/*
 * Plugs the SAP5 panel into the inherited composite-source mechanism: the allocatable goes to the
 * parent, and createCompositeInternal builds the SAP5 variant.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.ui.DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5DelayCountCompositeSource extends DelayCountCompositeSource {
	public SAP5DelayCountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new panel on each call, built with the given parent and SWT style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SAP5DelayCountComposite(parent, style);
	}
}
