/*
 * Factory that pairs an allocatable with the software interrupt settings page; the allocatable is
 * only handed to the base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SINTCompositeSource extends AbstractCompositeSource {

	public SINTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new SINTComposite under the given parent with the given style.
		return new SINTComposite(parent, style);
	}

}
