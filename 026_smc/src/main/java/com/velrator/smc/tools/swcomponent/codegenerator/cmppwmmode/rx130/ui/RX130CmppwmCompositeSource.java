/*
 * Supplies the RX130 settings panel. It passes the allocatable to CmppwmCompositeSource and
 * overrides the factory method so the created composite is an RX130CmppwmComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130CmppwmCompositeSource extends CmppwmCompositeSource {

	public RX130CmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX130CmppwmComposite(parent, style);
	}

}
