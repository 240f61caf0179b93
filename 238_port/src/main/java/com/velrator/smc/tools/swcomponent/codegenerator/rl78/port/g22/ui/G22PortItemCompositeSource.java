package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for a G22 port item. createCompositeInternal returns a G22PortItemComposite,
 * which drops the output current controls.
 */
public class G22PortItemCompositeSource extends PortCompositeSource {

	/**
	 * PortItemCompositeSource Constructor
	 * 
	 * @param allocatalbe
	 */
	public G22PortItemCompositeSource(Allocatable allocatalbe) {
		// Calling the Constructor in parent class
		super( allocatalbe );
	}

	/**
	 * Overrides createCompositeInternal API used to return composite
	 * 
	 * @param parent
	 * @param style
	 * @return
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Create New Instance of G22PortItemComposite
		return new G22PortItemComposite( parent, style );
	}
}
