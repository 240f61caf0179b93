/*
 * Supplies the RX23T continuous scan mode settings page: the inherited source machinery calls
 * createCompositeInternal, which builds an RX23TCSMComposite from the given parent widget and
 * style and returns it.
 */
package com.velrator.smc.swc.cg.rx.csm.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TCSMCompositeSource extends AbstractCompositeSource{
	
	public RX23TCSMCompositeSource(Allocatable allocatable){
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23TCSMComposite(parent, style);
	}

}
