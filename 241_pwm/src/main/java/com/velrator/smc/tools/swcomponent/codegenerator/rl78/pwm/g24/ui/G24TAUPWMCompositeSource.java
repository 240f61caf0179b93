/*
 * Hands the PWM allocatable to the shared composite-source base and, whenever a panel is
 * requested, builds a G24TAUPWMComposite under the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TAUPWMCompositeSource extends AbstractCompositeSource {

	public G24TAUPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Builds a new panel on every call and passes the caller's parent and SWT style bits through
	 * unchanged.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		PWMComposite composite =  new G24TAUPWMComposite(parent, style);
		return composite;
	}


}
