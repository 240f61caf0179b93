/*
 * Creates the settings page for a single RX651 DTC item. It overrides only panel construction from
 * the RX64M item source, so each item page becomes an RX651DTCItemComposite while all other
 * behaviour is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651DTCItemCompositeSource extends RX64MDTCItemCompositeSource {

	public RX651DTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX651DTCItemComposite(parent, style);
	}
}
