/*
 * Factory that ties an allocatable to the RX671 panel. The base class keeps the allocatable, and
 * createCompositeInternal builds an RX671SSMComposite with the caller's parent and style.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671SSMCompositeSource extends AbstractCompositeSource{

	public RX671SSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX671SSMComposite(parent,style);
	}

}
