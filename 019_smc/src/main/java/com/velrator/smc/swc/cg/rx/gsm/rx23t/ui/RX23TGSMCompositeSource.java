/*
 * Supplies the RX23T composite to the shared composite-source machinery: the constructor hands the
 * owning Allocatable to the base class, and createCompositeInternal builds an RX23TGSMComposite
 * with the given SWT parent and style.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TGSMCompositeSource extends AbstractCompositeSource {

	public RX23TGSMCompositeSource(Allocatable parent) {
		super(parent);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23TGSMComposite(parent, style);
	}

}
