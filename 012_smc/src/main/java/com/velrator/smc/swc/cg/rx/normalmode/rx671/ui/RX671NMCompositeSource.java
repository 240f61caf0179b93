/*
 * Factory that passes the allocatable to the base source and, on each composite request, builds an
 * RX671NMComposite with the caller's parent and SWT style.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671NMCompositeSource extends AbstractCompositeSource{

	public RX671NMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX671NMComposite(parent,style);
	}

}
