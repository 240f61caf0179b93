package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the panel of one RSPI command (RSPI_CMDn). Each call builds a new panel on the given parent.
 */
public class RSPICMDCompositeSource extends AbstractCompositeSource {

	public RSPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RSPICMDComposite(parent, style);
	}

}
