/*
 * Supplies the RX231 Cmppwm composite source. It keeps the RX130 source's construction from the
 * given allocatable and overrides only the factory method, so every composite this source creates
 * is an RX231CmppwmComposite instead of the RX130 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.ui.RX130CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231CmppwmCompositeSource extends RX130CmppwmCompositeSource {

	public RX231CmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231CmppwmComposite(parent, style);
	}

}
