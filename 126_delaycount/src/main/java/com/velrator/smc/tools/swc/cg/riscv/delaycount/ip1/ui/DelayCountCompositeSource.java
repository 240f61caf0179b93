/*
 * Factory for the delay count settings page of one allocatable. The constructor passes the
 * allocatable to AbstractCompositeSource. createCompositeInternal returns a DelayCountComposite
 * created under the given parent with the given SWT style bits.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the delay count settings page; every call builds a new DelayCountComposite.
 */
public class DelayCountCompositeSource extends AbstractCompositeSource {

	public DelayCountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DelayCountComposite(parent, style);
	}
}
