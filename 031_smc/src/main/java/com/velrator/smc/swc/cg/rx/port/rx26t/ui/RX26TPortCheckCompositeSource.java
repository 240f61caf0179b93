/*
 * Supplies the RX26T per-port checkbox panel: the constructor passes the allocatable to the base
 * source, and createCompositeInternal builds a new RX26TPortCheckComposite with the parent and
 * style it receives.
 */
package com.velrator.smc.swc.cg.rx.port.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TPortCheckCompositeSource extends AbstractCompositeSource {

	public RX26TPortCheckCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX26TPortCheckComposite(parent, style);
	}

}
