/*
 * Factory for the U2A channel panel: createCompositeInternal returns a new U2ADTMChannelComposite,
 * and the constructor passes the allocatable on to DTMChannelCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui.DTMChannelCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ADTMChannelCompositeSource extends DTMChannelCompositeSource {

	public U2ADTMChannelCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	
	}

	
	
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2ADTMChannelComposite(parent, style);
	}

}
