/*
 * Supplies the RX13T composite to the inherited POECompositeSource, which is built with the
 * allocatable. createCompositeInternal returns a new RX13TPOEComposite for each parent and style
 * it is given.
 */
package com.velrator.smc.swc.cg.rx.poe.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TPOECompositeSource extends POECompositeSource {
	public RX13TPOECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX13TPOEComposite(parent, style);
	}
}
