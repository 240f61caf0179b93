/*
 * Composite source for RX13T bus settings. It passes the allocatable to the base source, and when
 * asked for a widget it returns an RX13TBSCComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.buses.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TBSCCompositeSource extends AbstractCompositeSource {

	/**
	 * 
	 * @param allocatalbe Allocatable
	 */
	public RX13TBSCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * create composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX13TBSCComposite(parent, style);
	}

}
