/*
 * Keeps the inherited BUSESCompositeSource behaviour but overrides createCompositeInternal, so the
 * panel built under the given parent and style is an RX65NBUSESComposite; the allocatable goes
 * unchanged to the inherited constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX65NBUSESCompositeSource extends BUSESCompositeSource {

	public RX65NBUSESCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX65NBUSESComposite(parent, style);
	}
}
