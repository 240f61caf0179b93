/*
 * Builds this device's timer panel while reusing the inherited composite source.
 */
package com.velrator.smc.sw.cg.rx.tmr.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.ui.RX66TTMRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TTMRCompositeSource extends RX66TTMRCompositeSource {
	public RX26TTMRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Returns a new panel on each call, built with the given parent and SWT style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX26TTMRComposite(parent,style);
	}
}
