/*
 * Supplies the G22 form to the framework. It passes the Allocatable to AbstractCompositeSource,
 * and createCompositeInternal builds a new G22DividerComposite on the given parent and style on
 * each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22DividerCompositeSource extends AbstractCompositeSource {
	public G22DividerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G22DividerComposite(parent, style);
	}
}
