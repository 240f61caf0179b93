/*
 * Supplies the base composite source with the F23/F24 group-scan A/D panel and hands the
 * allocatable to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24GroupScanADCompositeSource extends AbstractCompositeSource {

	public F23F24GroupScanADCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds a new panel on each call and passes parent and style through unchanged.
		return new F23F24GroupScanADComposite(parent, style);
	}

}
