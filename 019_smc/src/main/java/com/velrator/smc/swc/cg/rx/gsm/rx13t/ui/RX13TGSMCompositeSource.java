/*
 * Supplies the RX13T group scan mode settings panel: createCompositeInternal builds an
 * RX13TGSMComposite with the given SWT parent and style, while the allocatable is passed to the
 * base class.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TGSMCompositeSource extends AbstractCompositeSource {

	public RX13TGSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX13TGSMComposite(parent, style);
	}
}
