/*
 * Factory that passes the allocatable to the base source and builds a new RX660 SCI sync panel,
 * with the given parent and style, on every createCompositeInternal call.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660SCISyncCompositeSource extends AbstractCompositeSource {

	public RX660SCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX660SCISyncComposite(parent, style);
	}
}
