/*
 * Provides the MasterComposite page for one allocatable. The constructor hands the allocatable to
 * the base class, and each createCompositeInternal call builds a new MasterComposite under the
 * given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the MasterComposite page for one allocatable.
 */
public class MasterCompositeSource extends AbstractCompositeSource {

	public MasterCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Passes the caller's parent and style through unchanged.
		return new MasterComposite(parent, style);
	}

}
