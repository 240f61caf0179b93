/*
 * Builds an S1S4TAUDOiofperiodComposite for a TAUD allocatable. Construction is left to the base
 * class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4TAUDOiofperiodCompositeSource extends OiofperiodCompositeSource {

	public S1S4TAUDOiofperiodCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new S1S4TAUDOiofperiodComposite(parent, style);
	}
}
