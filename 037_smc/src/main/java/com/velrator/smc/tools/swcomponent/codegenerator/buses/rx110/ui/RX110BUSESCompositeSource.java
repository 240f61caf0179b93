/*
 * Supplies the RX110 bus settings panel by inheriting all RX130 composite-source behaviour and
 * replacing only the factory method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx110.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.ui.RX130BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX110BUSESCompositeSource extends RX130BUSESCompositeSource {

	public RX110BUSESCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds the panel widget from the SWT parent and style, returning the RX110 subclass so that
	 * its label texts apply.
	 */
	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX110BUSESComposite(parent, style);
	}

}
