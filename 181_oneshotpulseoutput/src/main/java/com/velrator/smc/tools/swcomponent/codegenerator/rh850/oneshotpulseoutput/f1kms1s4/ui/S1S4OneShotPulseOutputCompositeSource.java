/*
 * Composite source for the unit allocatable that creates the composite able to add master and
 * slave children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.OneShotPulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4OneShotPulseOutputCompositeSource extends
		OneShotPulseOutputCompositeSource {

	public S1S4OneShotPulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a fresh composite tied to the given SWT parent and style.
		return new S1S4OneShotPulseOutputComposite(parent, style);
	}

}
