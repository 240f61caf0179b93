package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the RSPI settings panel for one allocatable. Each call builds a new panel on the given parent.
 */
public class RSPICompositeSource extends AbstractCompositeSource {

	public RSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RSPIComposite(parent, style);
	}

}
