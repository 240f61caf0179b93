/*
 * Factory that links an RX23T allocatable to its settings panel. The base class keeps the
 * allocatable, and createCompositeInternal builds a new RX23TPWMComposite under the given parent
 * with the given SWT style.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TPWMCompositeSource extends AbstractCompositeSource {

	public RX23TPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX23TPWMComposite(parent,style);
	}

}
