/*
 * Composite source for the RX113 RIIC component. Everything comes from the RX130 source except the
 * factory hook, which builds the RX113 composite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui.RX130RIICCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113RIICCompositeSource extends RX130RIICCompositeSource {

	public RX113RIICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX113RIICComposite(parent, style);
	}

}
