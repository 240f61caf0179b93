/*
 * Supplies the RX13T panel: createCompositeInternal always returns a new RX13TCSMComposite built
 * with the given parent and SWT style, while the allocatable goes straight to the base source.
 */
package com.velrator.smc.swc.cg.rx.csm.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TCSMCompositeSource extends AbstractCompositeSource {

	public RX13TCSMCompositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX13TCSMComposite(parent, style);
	}

}
