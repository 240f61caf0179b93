/*
 * Supplies RX651 POE pages: it hands the Allocatable unchanged to POECompositeSource and overrides
 * createCompositeInternal to build an RX651POEComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651POECompositeSource extends POECompositeSource{

	public RX651POECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The parent and style passed in go straight to the new composite's constructor.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {		
		return new RX651POEComposite(parent, style);
	}

}
