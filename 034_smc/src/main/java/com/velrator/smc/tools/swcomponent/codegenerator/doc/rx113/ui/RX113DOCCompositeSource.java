/*
 * Supplies the RX113 DOC settings composite, reusing DOCCompositeSourceIP1B for everything except
 * which composite class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX113DOCCompositeSource extends DOCCompositeSourceIP1B {

	public RX113DOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds a fresh RX113DOCComposite on every call, passing parent and style through
		// untouched.
		return new RX113DOCComposite(parent, style);
	}

}
