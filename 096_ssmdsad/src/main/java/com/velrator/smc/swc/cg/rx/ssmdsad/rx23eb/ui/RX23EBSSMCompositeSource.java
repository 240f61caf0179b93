/*
 * Supplies the RX23EB top-level page: the constructor passes the Allocatable to
 * AbstractCompositeSource, and createCompositeInternal returns a new RX23EBSSMComposite on the
 * given parent with the given style.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EBSSMCompositeSource extends AbstractCompositeSource{

	public RX23EBSSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23EBSSMComposite(parent, style);
	}
}
