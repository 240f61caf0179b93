/*
 * Supplies the composite for an IP2 DTC item: the inherited machinery keeps the given allocatable
 * and asks this class for the widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCIP2ItemCompositeSource extends AbstractCompositeSource {	
	/**
	 * Constructor
	 */
	public DTCIP2ItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 *{@inheritDoc}
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is built on each call, with the caller's parent and SWT style bits
		// passed through unchanged.
		return new DTCIP2ItemComposite(parent, style);
	}
}
