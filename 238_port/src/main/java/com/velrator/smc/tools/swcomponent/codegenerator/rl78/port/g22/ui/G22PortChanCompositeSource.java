package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for a G22 port channel. Only the factory method differs from the parent, so the
 * view built is the one whose output current options are turned off.
 */
public class G22PortChanCompositeSource extends PortChanCompositeSource {

	/**
	 * PortChanCompositeSource Constructor
	 * 
	 * @param allocatalbe
	 */
	public G22PortChanCompositeSource(Allocatable allocatalbe) {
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
		// Create New Instance of G22PortChanComposite
		return new G22PortChanComposite( parent, style );
	}
}
