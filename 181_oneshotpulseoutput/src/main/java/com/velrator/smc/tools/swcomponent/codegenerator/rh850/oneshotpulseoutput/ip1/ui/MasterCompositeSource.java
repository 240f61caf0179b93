/*
 * Builds the Master channel settings view for an Allocatable, returning a new MasterComposite when
 * the base source asks for one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MasterCompositeSource extends AbstractCompositeSource {

	public MasterCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// Each call makes a new composite, which measures its column widths from the parent's
		// font.
		return new MasterComposite(parent, style);
	}

}
