/*
 * Composite source for an INTP allocatable. The base class keeps the allocatable, and this class
 * only supplies createCompositeInternal, which returns a new U2CINTPComposite with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CINTPCompositeSource extends AbstractCompositeSource {

	public U2CINTPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CINTPComposite(parent, style);
	}

}
