/*
 * Factory that links an RX13T allocatable to its settings panel. The base class keeps the
 * allocatable, and createCompositeInternal builds a new RX13TPWMComposite under the given parent
 * with the given SWT style.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TPWMCompositeSource extends AbstractCompositeSource {

	public RX13TPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX13TPWMComposite(parent,style);
	}

}
