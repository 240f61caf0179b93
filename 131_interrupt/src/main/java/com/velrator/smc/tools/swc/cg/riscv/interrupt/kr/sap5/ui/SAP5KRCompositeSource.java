/*
 * Supplies the SAP5 variant of the KR settings panel by overriding the base source's factory hook
 * so that it builds a SAP5KRComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.ui.KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5KRCompositeSource extends KRCompositeSource {

	public SAP5KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new panel, since nothing is cached here.
		return new SAP5KRComposite(parent,style);
	}

}
