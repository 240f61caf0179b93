/*
 * Factory that ties an allocatable to the F23/F24 divider composite. The base class keeps the
 * allocatable, and createCompositeInternal builds a new F23F24DividerComposite on the given parent
 * with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24DividerCompositeSource extends AbstractCompositeSource {
	public F23F24DividerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24DividerComposite(parent, style);
	}
}
