/*
 * Links an STBC allocatable to its settings UI: the allocatable is handed to the superclass, and
 * createCompositeInternal supplies the STBC-specific composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class STBCCompositeSource extends AbstractCompositeSource {

	public STBCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds a new STBCComposite under the given parent with the passed SWT style on every
		// call; nothing is cached here.
		return new STBCComposite(parent, style);
	}

}
