/*
 * Creates the RX113 POE settings panel. The constructor hands the allocatable to
 * POECompositeSource, and createCompositeInternal returns a new RX113POEComposite for the given
 * SWT parent and style on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113POECompositeSource extends POECompositeSource {

	public RX113POECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		return new RX113POEComposite(parent, style);
	}

}
