/*
 * Supplies the RX231 variant of the DMAC composite. It passes the allocatable to the inherited
 * source and overrides only the factory method, so each composite it creates gets the channel-0
 * offset handling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.ui.DMACACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231DMACCompositeSource extends DMACACompositeSource{
	public RX231DMACCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231DMACComposite(parent, style);
	}
}
