/*
 * Binds a DTC item allocatable to its editor panel: the base class keeps the allocatable, and the
 * override builds a new DTCItemComposite for each parent and SWT style passed in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCItemCompositeSource extends AbstractCompositeSource {

	public DTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DTCItemComposite(parent, style);
	}

}
