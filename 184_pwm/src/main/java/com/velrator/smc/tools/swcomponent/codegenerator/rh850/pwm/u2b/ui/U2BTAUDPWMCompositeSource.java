/*
 * Supplies the PWM panel: createCompositeInternal returns a U2BTAUDPWMComposite for the given
 * parent and style, and the constructor passes the allocatable on to PWMCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BTAUDPWMCompositeSource extends PWMCompositeSource {

	public U2BTAUDPWMCompositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new U2BTAUDPWMComposite(parent, style);
	}

}
