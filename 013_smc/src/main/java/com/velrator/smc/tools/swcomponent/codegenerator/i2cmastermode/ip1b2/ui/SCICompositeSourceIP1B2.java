/*
 * Composite source for this variant; it hands the allocatable to the base source, and its
 * createCompositeInternal returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SCICompositeSourceIP1B2 extends AbstractCompositeSource {

	public SCICompositeSourceIP1B2(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return null;
	}
}
