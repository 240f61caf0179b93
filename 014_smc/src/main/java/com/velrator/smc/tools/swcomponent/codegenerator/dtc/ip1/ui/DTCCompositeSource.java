/*
 * Binds a DTC allocatable to its editor panel: the base class keeps the allocatable, and the
 * override creates a fresh DTCComposite for each parent and SWT style it is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCCompositeSource extends AbstractCompositeSource {

	public DTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DTCComposite(parent, style);
	}

}
