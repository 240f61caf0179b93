/*
 * Supplies the G24-specific function page by overriding the factory method of the inherited
 * FunctionComposite source. Everything else comes from the parent class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui.FunctionCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24FunctionCompositeSource extends FunctionCompositeSource {

	public G24FunctionCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24FunctionComposite(parent, style);
	}
}
