/*
 * Factory for the U2A DTM settings panel: createCompositeInternal returns a new U2ADTMComposite,
 * and the constructor passes the allocatable on to DTMCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui.DTMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ADTMCompositeSource extends DTMCompositeSource {

	public U2ADTMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2ADTMComposite(parent, style);
	}

}
