/*
 * Supplies DelaycountComposite pages through AbstractCompositeSource. Subclasses such as
 * S1S4DelaycountCompositeSource only pass their allocatable up and reuse this page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Gives each parent a new DelaycountComposite for the allocatable.
 */
public class DelaycountCompositeSource extends AbstractCompositeSource {

	public DelaycountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DelaycountComposite(parent, style);
	}
}
