/*
 * Supplies the panel variant for this device family, keeping the parent source's allocatable
 * handling and changing only which composite class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.ui.SCI3SynModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASCI3SynModeCompositeSource extends SCI3SynModeCompositeSource {

	public U2ASCI3SynModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Override the method defined in parent class, do create the instance of U2ASCI3SynModeComposite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returning the subclass makes its option-based control pruning apply to panels created
		// through this source.
		return new U2ASCI3SynModeComposite(parent, style);
	}

}
