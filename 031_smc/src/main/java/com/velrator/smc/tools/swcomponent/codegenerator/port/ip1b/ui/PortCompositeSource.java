package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The composite source of PORT composite.
 */
public class PortCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor from Allocatable object.
	 * 
	 * @param allocatalbe
	 *            the Allocatable object representing this object
	 */
	public PortCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		// Each call creates a new PortComposite. Nothing is cached here.
		return new PortComposite(parent, style);
	}
}
