/*
 * A composite source tied to one Allocatable. When its AbstractCompositeSource base asks it to
 * build the UI, it creates a new BUSESComposite under the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class BUSESCompositeSource extends AbstractCompositeSource {

	public BUSESCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a fresh composite; the allocatable given to the constructor is not
		// passed to it here.
		return new BUSESComposite(parent, style);
	}

}
