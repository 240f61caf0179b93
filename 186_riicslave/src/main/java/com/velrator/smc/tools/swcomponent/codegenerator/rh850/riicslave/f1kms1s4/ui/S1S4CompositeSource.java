/*
 * Layout source for the same device that keeps all of RiicSlaveLayoutSource's behaviour except
 * composite creation. It overrides that step to build an S1S4Composite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui.RiicSlaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4CompositeSource extends RiicSlaveLayoutSource {

	public S1S4CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new S1S4Composite(parent, style);
	}

}
