/*
 * Supplies the UI composite for a DMAC allocatable: the base source is constructed with the
 * allocatable, and createCompositeInternal builds a DMACAComposite under the given parent with the
 * given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DMACACompositeSource extends AbstractCompositeSource {
	public DMACACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new DMACAComposite(parent, style);
	}

}
