/*
 * Creates a PortItemComposite for the allocatable given at construction, through
 * AbstractCompositeSource's createCompositeInternal hook, passing on the parent and style it
 * receives.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortItemCompositeSource extends AbstractCompositeSource {
	public PortItemCompositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent,
			final int style) {
		return new PortItemComposite(parent, style);
	}

}
