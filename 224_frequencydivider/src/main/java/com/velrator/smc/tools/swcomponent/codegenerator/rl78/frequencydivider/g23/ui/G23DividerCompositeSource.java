/*
 * Supplies the G23 form to the framework. It passes the Allocatable to AbstractCompositeSource,
 * and createCompositeInternal builds a new G23DividerComposite on the given parent and style on
 * each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23DividerCompositeSource extends AbstractCompositeSource {
	public G23DividerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G23DividerComposite(parent, style);
	}
}
