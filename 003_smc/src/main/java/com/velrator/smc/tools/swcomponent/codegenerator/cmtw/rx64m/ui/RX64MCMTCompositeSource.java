/*
 * Supplies the CMT settings panel for one allocatable. The allocatable comes in through the
 * constructor and is held by CMTCompositeSource, and this class only chooses which panel type gets
 * built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MCMTCompositeSource extends CMTCompositeSource {

	public RX64MCMTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new RX64MCMTComposite on each call, passing parent and style straight to its
	 * constructor.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX64MCMTComposite(parent, style);
	}
}
