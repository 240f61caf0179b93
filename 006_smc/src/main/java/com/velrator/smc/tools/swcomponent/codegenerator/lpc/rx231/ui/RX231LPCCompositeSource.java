/*
 * Reuses the RX71M composite source, but creates the RX231 panel in place of the RX71M one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231LPCCompositeSource extends RX71MLPCCompositeSource {

	public RX231LPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * This is the only override, so the composite source is created exactly as for RX71M, and only
	 * the created panel type differs.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231LPCComposite(parent, style);
	}
}
