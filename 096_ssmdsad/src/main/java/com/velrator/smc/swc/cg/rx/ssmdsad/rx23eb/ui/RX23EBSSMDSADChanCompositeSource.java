/*
 * Supplies the channel page: createCompositeInternal returns a new RX23EBSSMDSADChanComposite on
 * the given parent and style. RX23EBSSMComposite checks for this class with instanceof before it
 * builds a channel tab's content.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EBSSMDSADChanCompositeSource extends AbstractCompositeSource {

	public RX23EBSSMDSADChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23EBSSMDSADChanComposite(parent, style);
	}
}
