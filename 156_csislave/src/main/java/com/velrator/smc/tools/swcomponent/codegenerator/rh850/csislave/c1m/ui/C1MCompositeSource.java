/*
 * Composite source for a C1M allocatable that reuses the CSI slave layout source and overrides
 * only the factory step. Each composite it creates is a C1MComposite built with the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui.CsiSlaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class C1MCompositeSource extends CsiSlaveLayoutSource {

	public C1MCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MComposite(parent, style);
	}

}
