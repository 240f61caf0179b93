/*
 * Factory for the RX72M panel: it hands the allocatable to the base class and builds an
 * RX72MSSMComposite for each parent and style requested.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MSSMCompositeSource extends AbstractCompositeSource {
	public RX72MSSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MSSMComposite(parent, style);
	}

}
