/*
 * Hands the allocatable to AbstractCompositeSource and builds a fresh RX113CSMComposite under the
 * given parent with the given style whenever createCompositeInternal is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113CSMCompositeSource extends AbstractCompositeSource {

	public RX113CSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX113CSMComposite(parent, style);
	}
}
