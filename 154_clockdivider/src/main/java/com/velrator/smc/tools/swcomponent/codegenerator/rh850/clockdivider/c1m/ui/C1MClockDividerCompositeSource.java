/*
 * Supplies the C1M clock divider panel to the component's UI. The superclass holds the component,
 * and when it asks for a panel, createCompositeInternal returns the C1M variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MClockDividerCompositeSource extends AbstractCompositeSource {

	public C1MClockDividerCompositeSource(Allocatable component) {
		super(component);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new panel is built on each call, using the parent and SWT style bits passed in.
		return new C1MClockDividerComposite(parent, style);
	}
}
