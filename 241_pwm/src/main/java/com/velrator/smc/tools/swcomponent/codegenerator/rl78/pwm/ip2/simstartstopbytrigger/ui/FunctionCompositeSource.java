/*
 * Supplies the settings panel for a function allocatable. AbstractCompositeSource keeps the
 * allocatable given at construction and calls createCompositeInternal whenever a panel is needed,
 * which returns a new FunctionComposite under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class FunctionCompositeSource extends AbstractCompositeSource {

	public FunctionCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new FunctionComposite(parent, style);
	}

}
