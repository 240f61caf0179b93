/*
 * Factory that builds a U2AADCJAVSEGComposite for an AVSEG allocatable; U2AADCJComposite uses it
 * when adding an AVSEG child to its layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2AADCJAVSEGCompositeSource extends AbstractCompositeSource {

	public U2AADCJAVSEGCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The allocatable given to the constructor is held by the base class, not by the composite
		// created here.
		return new U2AADCJAVSEGComposite(parent, style);
	}
}
