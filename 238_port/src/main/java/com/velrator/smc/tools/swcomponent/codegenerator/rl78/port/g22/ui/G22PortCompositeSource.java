package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for the G22 port view. It inherits everything from the parent except
 * createCompositeInternal, which returns a G22PortComposite.
 */
public class G22PortCompositeSource extends PortCompositeSource {

	/**
	 * PortCompositeSource Constructor
	 * 
	 * @param allocatalbe
	 */
	public G22PortCompositeSource(Allocatable allocatalbe) {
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
		// Create New Instance of G22PortComposite
		return new G22PortComposite( parent, style );
	}
}
