/*
 * Supplies the F22 group scan A/D panel for an allocatable, which is handed to the base
 * constructor, while createCompositeInternal builds a new F22GroupScanADComposite on the given
 * parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @description : F22 group scan AD Composite source
 */
public class F22GroupScanADCompositeSource extends AbstractCompositeSource {

	public F22GroupScanADCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22GroupScanADComposite(parent, style);
	}

}
