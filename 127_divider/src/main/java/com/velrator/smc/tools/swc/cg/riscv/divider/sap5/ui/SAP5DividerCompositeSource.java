/*
 * Supplies SAP5DividerComposite instances through the AbstractCompositeSource factory hook,
 * handing the Allocatable context only to the superclass constructor.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.sap5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5DividerCompositeSource extends AbstractCompositeSource {
	
	public SAP5DividerCompositeSource(Allocatable context) {
		super(context);
	}
	
	/**
	 * Each call builds a new SAP5DividerComposite from the given parent and style; nothing is
	 * cached or kept in this class.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SAP5DividerComposite(parent, style);
	}
}
