/*
 * Supplies RX140SCIComposite as the composite that the inherited source creates, for whatever
 * parent widget and style it is given.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX140SCICompositeSource extends SCICompositeSourceIP1B{

	public RX140SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX140SCIComposite(parent, style);
	}
	
}
