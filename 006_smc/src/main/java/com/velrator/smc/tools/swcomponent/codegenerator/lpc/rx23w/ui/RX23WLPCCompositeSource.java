/*
 * Reuses the RX113 composite source, but creates the RX23W panel in place of the RX113 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.ui.RX113LPCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WLPCCompositeSource extends RX113LPCCompositeSource {

	public RX23WLPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * This is the only override, so the composite source is created exactly as for RX113, and only
	 * the created panel type differs.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23WLPCComposite(parent, style);
	}
}
