/*
 * Supplies the SAP5 input pulse interval panel. The allocatable goes to the base source, and each
 * createCompositeInternal call builds a new SAP5InputPulIntComposite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.sap5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5InputPulIntCompositeSource extends AbstractCompositeSource {

	public SAP5InputPulIntCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		AbstractComposite composite = new SAP5InputPulIntComposite(parent, style);
		return composite;
	}

}
