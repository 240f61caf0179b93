/*
 * Keeps all UartCompositeSource behaviour for the given allocatable and overrides only the factory
 * hook, so every panel it creates is a SAP5UartComposite built with the caller's parent and style.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5.ui;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui.UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5UartCompositeSource extends UartCompositeSource {

	public SAP5UartCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SAP5UartComposite(parent, style);
	}

}
