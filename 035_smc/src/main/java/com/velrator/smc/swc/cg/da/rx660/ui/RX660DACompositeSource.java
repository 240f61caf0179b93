/*
 * Ties an RX660 DA allocatable to its settings panel: the allocatable passed in is handed to the
 * base source, and each request for a composite yields a new RX660DAComposite on the given parent
 * and SWT style.
 */
package com.velrator.smc.swc.cg.da.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660DACompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor
	 */
	public RX660DACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * A fresh panel is returned on every call; nothing is cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX660DAComposite(parent,style);
	}
}
