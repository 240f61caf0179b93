/*
 * Panel factory for this device: it passes the allocatable to the inherited source, and
 * createCompositeInternal builds a new RX651CmppwmComposite on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651CmppwmCompositeSource extends CmppwmCompositeSource {

	public RX651CmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651CmppwmComposite(parent, style);
	}
}
