/*
 * Supplies the settings panel for the DA allocatable. It wraps the allocatable passed to the
 * constructor and builds a DAComposite on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DACompositeSource extends AbstractCompositeSource {

	public DACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call creates a new DAComposite with the given parent and SWT style bits. Nothing is
	 * cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new DAComposite(parent, style);
	}

}
