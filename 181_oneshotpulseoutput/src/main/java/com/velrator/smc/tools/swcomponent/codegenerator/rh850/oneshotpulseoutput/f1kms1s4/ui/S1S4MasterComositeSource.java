/*
 * Composite source for a master allocatable that produces this family's master composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4MasterComositeSource extends MasterCompositeSource {

	public S1S4MasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new composite with the given SWT parent and style.
		return new S1S4MasterComosite(parent, style);
	}

}
