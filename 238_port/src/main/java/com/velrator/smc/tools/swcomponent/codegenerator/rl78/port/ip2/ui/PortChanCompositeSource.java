/*
 * Composite source for a port allocatable. It passes the allocatable to AbstractCompositeSource
 * and, when a composite is requested, builds a PortChanComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChanCompositeSource  extends AbstractCompositeSource{

	/**
	 * 
	 * @param allocatable allocatable
	 */
	public PortChanCompositeSource(Allocatable allocatable) {
		super(allocatable);

	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PortChanComposite(parent, style);
	}

}
