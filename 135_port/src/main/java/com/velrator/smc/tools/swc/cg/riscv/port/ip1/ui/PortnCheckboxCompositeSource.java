/*
 * Creates a PortnCheckboxComposite for the allocatable given at construction, passing on the
 * parent and style it receives.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortnCheckboxCompositeSource extends AbstractCompositeSource 
{
	
	public PortnCheckboxCompositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(final Composite parent,
			final int style) {
		return new PortnCheckboxComposite(parent, style);
	}
}
