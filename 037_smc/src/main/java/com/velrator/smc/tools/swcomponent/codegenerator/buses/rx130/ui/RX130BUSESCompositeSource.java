/*
 * Supplies the page for the 130 bus component; the inherited source handles the allocatable, and
 * only the widget factory is replaced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130BUSESCompositeSource extends BUSESCompositeSource {

	public RX130BUSESCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	public AbstractComposite createCompositeInternal(
			final Composite parent, final int style) {
		// Each call creates a new composite under the given parent.
		return new RX130BUSESComposite(parent, style);
	}

}
