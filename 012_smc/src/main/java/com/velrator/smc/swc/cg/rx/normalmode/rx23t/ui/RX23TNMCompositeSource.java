/*
 * Passes the allocatable to the base class and builds the RX23T panel, an RX23TNMComposite, under
 * the given SWT parent with the given style.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TNMCompositeSource extends AbstractCompositeSource{

	public RX23TNMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * create composite of main.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on each call.
		return new RX23TNMComposite(parent, style);
	}

}
