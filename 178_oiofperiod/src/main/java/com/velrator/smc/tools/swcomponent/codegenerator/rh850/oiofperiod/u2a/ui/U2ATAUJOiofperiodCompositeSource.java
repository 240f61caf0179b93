/*
 * Factory that supplies the U2A TAUJ panel. OiofperiodCompositeSource keeps the allocatable, and
 * this subclass returns a U2ATAUJOiofperiodComposite from createCompositeInternal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui.OiofperiodCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ATAUJOiofperiodCompositeSource extends OiofperiodCompositeSource {

	public U2ATAUJOiofperiodCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The composite reads its channel numbers from the inherited getAllocatable, not from
		// arguments passed in here.
		return new U2ATAUJOiofperiodComposite(parent, style);
	}

}
