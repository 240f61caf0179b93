/*
 * Hands the allocatable to AbstractCompositeSource and, whenever createCompositeInternal is
 * called, builds a new ui-package RX130CSMComposite with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130.ui.RX130CSMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130CSMCompositeSource extends AbstractCompositeSource {
	
	public RX130CSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call creates a separate widget, and nothing is cached here.
		return new RX130CSMComposite(parent, style);
	}
}
