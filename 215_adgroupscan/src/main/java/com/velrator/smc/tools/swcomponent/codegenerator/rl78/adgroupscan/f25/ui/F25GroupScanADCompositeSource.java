/*
 * Factory that hands the framework an F25GroupScanADComposite as the editing panel for a given
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25GroupScanADCompositeSource extends AbstractCompositeSource{
	/**
	 * @wbp.parser.constructor
	 */
	public F25GroupScanADCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The new panel reads its allocatable through getAllocatable() and casts it to
		// F25GroupScanAD. That cast needs the allocatable given here to be that type.
		return new F25GroupScanADComposite(parent, style);
	}

}
