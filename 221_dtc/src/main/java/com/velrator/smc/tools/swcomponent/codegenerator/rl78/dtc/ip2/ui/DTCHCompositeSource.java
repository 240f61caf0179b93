/*
 * Supplies the DTC channel panel: each createCompositeInternal call builds a new DTCHComposite
 * with the given parent and style, while the allocatable goes to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCHCompositeSource extends AbstractCompositeSource {

	public DTCHCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DTCHComposite(parent, style);
	}

}
