package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source that builds the RX66T compare-PWM panel. The sources of the devices derived
 * from RX66T override createCompositeInternal to supply their own panel.
 */
public class RX66TCmppwmCompositeSource extends AbstractCompositeSource {

	public RX66TCmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TCmppwmComposite(parent, style);
	}

}
