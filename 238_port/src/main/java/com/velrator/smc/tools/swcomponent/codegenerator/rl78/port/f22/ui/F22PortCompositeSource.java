package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for the F22 port, creating a 'F22PortComposite'.
 */
public class F22PortCompositeSource extends PortCompositeSource{

	/**
	 * Constructor of the class, all the initialize for the super class is needed 
	 * @param allocatalbe
	 * 			the Port instance 
	 */
	public F22PortCompositeSource(Allocatable allocatalbe) {
		// Extends the ip1 PortCompositeSource, although the composite it creates derives from the
		// ip2 PortComposite.
		super(allocatalbe);
	}

	/**
	 * Override method, to create the composite for the PortCompositeSource
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Parent and style pass through unchanged to the F22PortComposite.
		return new F22PortComposite(parent, style);
	}

}
