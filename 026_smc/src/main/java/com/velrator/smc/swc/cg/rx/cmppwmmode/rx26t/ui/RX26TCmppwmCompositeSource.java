/*
 * Ties the RX26T generator to its settings panel. The RX66T source machinery is reused, and only
 * the composite it creates is swapped for RX26TCmppwmComposite.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX26TCmppwmCompositeSource extends RX66TCmppwmCompositeSource {

	public RX26TCmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return  new RX26TCmppwmComposite(parent, style);
	}

}
