/*
 * Adapts the STBC composite source to the F1KH device by building an F1KHSTBCComposite for the
 * settings page, while allocatable handling stays in the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui.STBCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHSTBCCompositeSource extends STBCCompositeSource {

	public F1KHSTBCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHSTBCComposite(parent, style);
	}

}
