/*
 * Composite source for the RX111 generator that inherits all RX113 source logic. It changes only
 * which panel class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113.ui.RX113SCICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111SCICompositeSource extends RX113SCICompositeSource {

	public RX111SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook used by the inherited source code to build the actual panel, so the RX111 panel
	 * is used in place of the RX113 one.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX111SCIComposite(parent, style);
	}
	
}
