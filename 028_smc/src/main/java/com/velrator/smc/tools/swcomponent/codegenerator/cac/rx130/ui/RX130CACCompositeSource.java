/*
 * Factory for the RX130 panel: it passes the allocatable to CACCompositeSource and overrides
 * createCompositeInternal so that it returns an RX130CACComposite built with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130CACCompositeSource extends CACCompositeSource {

	public RX130CACCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX130CACComposite(parent, style);
	}
}
