/*
 * Composite source for the RX113 generator that inherits all RX231 source logic. It changes only
 * which panel class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113SCICompositeSource extends RX231SCICompositeSource {

	public RX113SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook that makes the inherited source build the RX113 panel in place of the RX231
	 * one.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX113SCIComposite(parent, style);
	}
	
	
}
