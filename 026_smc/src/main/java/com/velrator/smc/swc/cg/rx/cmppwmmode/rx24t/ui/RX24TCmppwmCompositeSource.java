/*
 * Factory that makes the RX24T settings composite. Apart from that, it inherits the RX66T
 * composite source's behaviour through its parent class unchanged.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TCmppwmCompositeSource extends RX66TCmppwmCompositeSource {

	public RX24TCmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds RX24TCmppwmComposite, so the RX24T layout changes and 64-pin disposal apply when
		// the panel is created.
		return new RX24TCmppwmComposite(parent, style);
	}

}
