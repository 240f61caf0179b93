package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for the F22 port channel, creating a 'F22PortChanComposite'.
 */
public class F22PortChanCompositeSource extends PortChanCompositeSource {

	/**
	 * Constructor of the class, all the initialize for the super class is needed
	 * @param allocatalbe
	 * 			the PortChan instance
	 */
	public F22PortChanCompositeSource(Allocatable allocatalbe) {
		// No F22-specific state is kept; the allocatable goes unchanged to
		// PortChanCompositeSource.
		super(allocatalbe);
	}

	/**
	 * Override method, to create the composite for the PortChanSource
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The only F22 difference is that every composite built for this source is an
		// F22PortChanComposite, with parent and style passed through.
		return new F22PortChanComposite(parent, style);
	}

}
