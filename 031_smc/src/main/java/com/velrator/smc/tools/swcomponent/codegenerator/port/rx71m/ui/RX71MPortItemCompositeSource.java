/*
 * Source for the RX71M port item node; it extends PortCompositeSource and differs from it only in
 * the composite it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The composite of Source for Port item node.
 */
public class RX71MPortItemCompositeSource extends PortCompositeSource {
	public RX71MPortItemCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The created composite lacks the per-item high-drive combo, which its constructor
		// disposes.
		return new RX71MPortItemComposite(parent, style);
	}
}
