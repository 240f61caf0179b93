/*
 * A factory for the G15 TAU PWM master's settings panel: createCompositeInternal returns a new
 * G15TAUPWMComposite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15TAUPWMCompositeSource extends AbstractCompositeSource {
	public G15TAUPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G15TAUPWMComposite(parent, style);
	}

}
