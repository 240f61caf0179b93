/*
 * Passes the owning allocatable to the inherited LVD composite source and overrides its factory
 * hook, so the panel it creates is a SAP5LVDComposite that trims widgets by channel.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.ui.LVDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5LVDCompositeSource extends LVDnCompositeSource {
	
	public SAP5LVDCompositeSource(Allocatable owner) {
		super(owner);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SAP5LVDComposite(parent, style);
	}
	
}
