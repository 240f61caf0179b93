package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for the G22 port checkbox. Only createCompositeInternal is overridden, and it
 * returns a G22PortnCheckboxComposite instead of the parent's composite.
 */
public class G22PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	/**
	 * PortnCheckboxCompositeSource Constructor
	 * 
	 * @param allocatalbe
	 */
	public G22PortnCheckboxCompositeSource(Allocatable allocatalbe) {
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
		// Create New Instance of G22PortnCheckboxComposite
		return new G22PortnCheckboxComposite( parent, style );
	}
}
