/*
 * Composite source for the G24 divider. The parent constructor keeps the allocatable, and each
 * panel request creates a G24DividerComposite in the given container with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24DividerCompositeSource extends AbstractCompositeSource{
	/**
	 * @param allocatable
	 */
	public G24DividerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite container,
			int style) {
		return new G24DividerComposite(container, style);
	}
}
