/*
 * Supplies the RX13T DOC settings composite, reusing DOCCompositeSourceIP1B for everything except
 * which composite class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX13TDOCCompositeSource extends DOCCompositeSourceIP1B {

	public RX13TDOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds a fresh RX13TDOCComposite on every call, passing parent and style through
		// untouched.
		return new RX13TDOCComposite(parent, style);
	}

}
