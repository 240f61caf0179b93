/*
 * Supplies the master panel: createCompositeInternal returns a U2BTAUDMasterComosite for the given
 * parent and style, and the constructor passes the allocatable on to MasterCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BTAUDMasterComositeSource extends MasterCompositeSource {

	public U2BTAUDMasterComositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new U2BTAUDMasterComosite(parent, style);
	}

}
