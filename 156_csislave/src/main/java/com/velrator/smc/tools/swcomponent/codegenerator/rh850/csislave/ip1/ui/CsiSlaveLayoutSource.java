/*
 * Composite source that builds a CsiSlaveLayout for an allocatable. Subclasses change the page by
 * overriding createCompositeInternal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CsiSlaveLayoutSource extends AbstractCompositeSource {

	public CsiSlaveLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Each call builds a new CsiSlaveLayout under the given parent with the given SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new CsiSlaveLayout(parent, style);
	}
}
