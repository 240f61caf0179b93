/*
 * Supplies the settings panel for one allocatable. The constructor passes the allocatable to the
 * base class, and the creation hook builds a MULTIPWMComposite under the given parent with the
 * given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MULTIPWMCompositeSource extends AbstractCompositeSource {
	public MULTIPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new MULTIPWMComposite(parent, style);
	}
}
