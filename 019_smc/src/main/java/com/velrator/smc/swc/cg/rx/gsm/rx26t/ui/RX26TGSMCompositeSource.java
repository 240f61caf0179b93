/*
 * Factory for the RX26T group scan mode panel: the base source keeps the allocatable, and
 * createCompositeInternal builds an RX26TGSMComposite for the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TGSMCompositeSource extends AbstractCompositeSource {

	public RX26TGSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returns a new composite on each call; nothing is cached here.
		return new RX26TGSMComposite(parent, style);
	}
}
