/*
 * Composite source for the master child panel; the allocatable goes to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHMasterComositeSource extends MasterCompositeSource {

	public F1KHMasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHMasterComosite(parent, style);
	}
}
