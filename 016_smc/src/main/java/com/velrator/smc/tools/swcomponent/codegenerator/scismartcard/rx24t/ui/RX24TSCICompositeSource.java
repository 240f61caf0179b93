/*
 * Supplies the RX24T panel to the inherited composite source logic, and only the factory method
 * differs from RX231SCICompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TSCICompositeSource extends RX231SCICompositeSource {

	public RX24TSCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The parent widget and style bits pass straight to the new panel.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX24TSCIComposite(parent, style);
	}
}
