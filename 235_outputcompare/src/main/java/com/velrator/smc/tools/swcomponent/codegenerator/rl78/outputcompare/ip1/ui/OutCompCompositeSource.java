/*
 * Supplies the settings UI for an allocatable: the base class keeps the allocatable, and
 * createCompositeInternal builds an OutCompComposite under the given parent with the given SWT
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class OutCompCompositeSource extends AbstractCompositeSource {

	public OutCompCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		return new OutCompComposite(parent, style);
	}
}
