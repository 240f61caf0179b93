/*
 * Supplies the U2B settings page: createCompositeInternal makes the inherited composite source
 * build a U2BExternaleventcountComposite with the given parent and style, and the constructor
 * passes the allocatable to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BExternaleventcountCompositeSource extends ExternaleventcountCompositeSource {
   
	public U2BExternaleventcountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2BExternaleventcountComposite(parent, style);
	}	
}
