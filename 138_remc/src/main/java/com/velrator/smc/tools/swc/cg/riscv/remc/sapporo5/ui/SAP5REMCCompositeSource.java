/*
 * Builds the settings panel for the SAP5REMC component by overriding the factory hook to create a
 * SAP5REMCComposite, while the allocatable is still handed to REMCCompositeSource.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.sapporo5.ui;

import com.velrator.smc.tools.swc.cg.riscv.remc.ip1.ui.REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5REMCCompositeSource extends REMCCompositeSource {

	public SAP5REMCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SAP5REMCComposite(parent, style);
	}

}
