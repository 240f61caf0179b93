/*
 * Supplies the settings panel for this DOC by overriding the factory hook, so the panel built is
 * an RX231DOCComposite with the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX231DOCCompositeSource extends DOCCompositeSourceIP1B {

	/**
	 * The allocatable goes straight to the superclass; only the panel type changes here.
	 */
	public RX231DOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX231DOCComposite(parent, style);
	}

}
