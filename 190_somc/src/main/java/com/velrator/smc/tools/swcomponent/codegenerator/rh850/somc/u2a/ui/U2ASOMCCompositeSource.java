/*
 * Factory source that hands an Allocatable to AbstractCompositeSource and, through
 * createCompositeInternal, builds a U2ASOMCComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASOMCCompositeSource extends AbstractCompositeSource {

	public U2ASOMCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is made on every call, and this class keeps no reference to it.
		return new U2ASOMCComposite(parent, style);
	}
}
