/*
 * Supplies the F1KH clock divider panel for an allocatable by handing it to
 * AbstractCompositeSource and building an F1KHClockDividerComposite on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHClockDividerCompositeSource extends AbstractCompositeSource
{
	public F1KHClockDividerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Factory hook: returns a fresh panel on every call, built with the given SWT parent and
	 * style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHClockDividerComposite(parent, style);
	}
}
