/*
 * Creates the KR settings panel for the framework: the allocatable passed in goes to the
 * superclass, and each request builds a new KRComposite on the given parent with the given style.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class KRCompositeSource extends AbstractCompositeSource {

	public KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal( Composite parent, int style) {
		return new KRComposite(parent, style); 
	}
}
