/*
 * Supplies the settings page of a CSI channel. The base composite source keeps the allocatable,
 * and createCompositeInternal builds the shared AbstractSPIModeComposite under the given parent
 * with the given SWT style bits.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.spi.ip1.ui.AbstractSPIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Settings page source of a CSI channel.
 */
public class SAP5SPIModeCompositeSource extends AbstractCompositeSource {

	public SAP5SPIModeCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new AbstractSPIModeComposite(parent, style);
	}
}
