/*
 * Hands the U2C settings card to the RIIC master layout source. It passes the allocatable to the
 * base class, and whenever a composite is requested it builds a new U2CComposite under the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class U2CCompositeSource extends RiicMasterLayoutSource {

	public U2CCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override 
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CComposite(parent, style);
	}

}
