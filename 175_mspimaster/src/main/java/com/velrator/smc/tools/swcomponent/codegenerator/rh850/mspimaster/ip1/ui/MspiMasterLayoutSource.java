/*
 * Supplies the composite for an allocatable. The allocatable goes to the base class, and
 * createCompositeInternal returns a new MspiMasterLayout for the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MspiMasterLayoutSource extends AbstractCompositeSource {

	public MspiMasterLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new MspiMasterLayout(parent, style);
	}

}
