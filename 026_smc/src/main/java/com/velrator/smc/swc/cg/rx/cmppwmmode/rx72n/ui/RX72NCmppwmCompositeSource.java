/*
 * Makes the RX72M composite source produce RX72N composites. Only the factory method is
 * overridden; everything else is inherited.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72m.ui.RX72MCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72NCmppwmCompositeSource extends RX72MCmppwmCompositeSource {

	public RX72NCmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72NCmppwmComposite(parent, style);
	}

}
