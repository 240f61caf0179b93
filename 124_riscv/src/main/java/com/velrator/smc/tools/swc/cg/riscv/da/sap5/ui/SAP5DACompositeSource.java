/*
 * Provides the settings composite for the SAP5 D/A converter. It overrides only the factory step,
 * so the widget it creates is a SAP5DAComposite with the given parent and style.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.da.ip1.ui.DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5DACompositeSource extends DACompositeSource {

	public SAP5DACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SAP5DAComposite(parent, style);
	}

}
