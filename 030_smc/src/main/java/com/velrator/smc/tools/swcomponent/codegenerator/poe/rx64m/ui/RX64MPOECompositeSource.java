/*
 * Builds the RX64M POE composite whenever the base POECompositeSource asks for one through
 * createCompositeInternal; the Allocatable is handed to the parent unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MPOECompositeSource extends POECompositeSource {

	public RX64MPOECompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX64MPOEComposite(parent, style);
	}
}
