/*
 * Factory that makes the RX23T settings composite. Apart from that, it inherits the RX66T
 * composite source's behaviour through its parent class unchanged.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TCmppwmCompositeSource extends RX66TCmppwmCompositeSource {

	public RX23TCmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds RX23TCmppwmComposite, so the RX23T widget disposals apply when the panel is
		// created.
		return new RX23TCmppwmComposite(parent, style);
	}
}
