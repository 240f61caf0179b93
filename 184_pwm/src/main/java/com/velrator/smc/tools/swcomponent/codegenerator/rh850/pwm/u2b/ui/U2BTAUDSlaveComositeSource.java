/*
 * Supplies the slave panel: createCompositeInternal returns a U2BTAUDSlaveComosite for the given
 * parent and style, and the constructor passes the allocatable on to SlaveCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BTAUDSlaveComositeSource extends SlaveCompositeSource {

	public U2BTAUDSlaveComositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new U2BTAUDSlaveComosite(parent, style);
	}

}
