/*
 * Connects an allocatable to the F22 slave form. The allocatable is passed to the base slave
 * composite source, and the creation hook returns a new F22TAUSlaveComposite for the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TAUSlaveCompositeSource extends SlaveCompositeSource {

	/**
	 * @param allocatalbe
	 */
	public F22TAUSlaveCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
	 * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new form is built on every call; no instance is cached here.
		return new F22TAUSlaveComposite(parent, style);
	}

}
