/*
 * Passes the allocatable to AbstractCompositeSource and, on each createCompositeInternal call,
 * returns a new RX111CSMComposite built with the caller's parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111CompositeSource extends AbstractCompositeSource {

	public RX111CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX111CSMComposite(parent, style);
	}
}
