/*
 * Builds the RX23T panel. It extends AbstractCompositeSource directly rather than the DA1B source,
 * and createCompositeInternal returns an RX23TDAComposite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TDACompositeSource extends AbstractCompositeSource {

	public RX23TDACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX23TDAComposite(parent, style);
	}
}
