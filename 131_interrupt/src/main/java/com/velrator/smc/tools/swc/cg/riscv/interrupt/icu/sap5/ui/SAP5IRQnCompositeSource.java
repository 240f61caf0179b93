/*
 * Builds the panel for a single IRQn entry by creating one SAP5IRQnComposite under the given
 * parent.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.IRQnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5IRQnCompositeSource extends IRQnCompositeSource {

	public SAP5IRQnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Unlike the ICU source, no child composites are built here, so this panel is a leaf.
		SAP5IRQnComposite irqn = new SAP5IRQnComposite(parent, style);
		return irqn;
	}

}
