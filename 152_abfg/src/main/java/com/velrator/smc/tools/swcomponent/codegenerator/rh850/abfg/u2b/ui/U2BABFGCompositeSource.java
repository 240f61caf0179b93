/*
 * Factory that turns a model node into the top-level U2B ABFG panel, whose hook adds boundary flag
 * setting panels from the model's children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BABFGCompositeSource extends AbstractCompositeSource {

	public U2BABFGCompositeSource(Allocatable model) {
		super(model);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Parent and style go to the new panel unchanged, so layout data is left for the caller to
		// set, as U2BABFGComposite does.
		return new U2BABFGComposite(parent, style);
	}
}
